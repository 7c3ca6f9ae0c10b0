package com.hanks.passcodeview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.passcode.CircleView;
import app.passcode.ConsumeLongClickListener;
import app.passcode.ContextClickListener;
import app.passcode.CounterClickListener;
import app.passcode.DeleteDigitListener;
import app.passcode.LockCountDownTimer;

/**
 * The passcode pad whose parts live in app.passcode: a tip, a dot for each digit entered (dots), the
 * countdown message (countDownText) and a keypad of the ten digits, delete and OK. OK hands the digits to the
 * listener; a refused code shakes the dots, and after the tries allowed the pad waits out a
 * countdown before it takes input again (inputEnabled).
 */
public class PasscodeView extends LinearLayout {
    /** The digits of a passcode. */
    public static int passcodeLength = 4;

    /** Told of each code entered with OK. */
    public interface Listener {
        void onCode(String code);
    }

    public final LinearLayout dots;
    public final TextView countDownText;
    public final TextView tip;
    /** Whether the pad takes input; false while the countdown runs. */
    public boolean inputEnabled = true;
    /** Taps on the tip. */
    public int tipTaps;
    public Listener listener;
    private final StringBuilder digits = new StringBuilder();

    public PasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int unit = (int) (getResources().getDisplayMetrics().density * 16);
        tip = new TextView(context);
        tip.setTextSize(18);
        tip.setPadding(unit, unit, unit, unit);
        tip.setOnClickListener(new CounterClickListener(this));
        addView(tip, centered());
        dots = new LinearLayout(context) {
            @Override
            public void onViewRemoved(View child) {
                super.onViewRemoved(child);
                digits.setLength(getChildCount());
            }
        };
        dots.setMinimumHeight(unit * 2);
        addView(dots, centered());
        countDownText = new TextView(context);
        countDownText.setVisibility(GONE);
        countDownText.setTextColor(Color.RED);
        addView(countDownText, centered());
        GridLayout pad = new GridLayout(context);
        pad.setColumnCount(3);
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "⌫", "0", "OK"};
        for (String key : keys) {
            TextView button = new TextView(context);
            button.setText(key);
            button.setTextSize(24);
            button.setGravity(Gravity.CENTER);
            button.setMinWidth(unit * 5);
            button.setPadding(unit, unit, unit, unit);
            button.setOnLongClickListener(new ConsumeLongClickListener());
            if (key.equals("⌫")) {
                button.setOnClickListener(v -> {
                    if (inputEnabled) new DeleteDigitListener(this).onClick(v);
                });
            } else if (key.equals("OK")) {
                button.setOnClickListener(new ContextClickListener(this, context));
            } else {
                button.setOnClickListener(v -> type(key));
            }
            pad.addView(button);
        }
        addView(pad, centered());
    }

    private static LayoutParams centered() {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        return params;
    }

    /** Adds a digit and its dot, up to the passcode's length. */
    public void type(String digit) {
        if (!inputEnabled || digits.length() >= passcodeLength) {
            return;
        }
        digits.append(digit);
        CircleView dot = new CircleView(getContext());
        dot.setColor(tip.getCurrentTextColor());
        int size = (int) (getResources().getDisplayMetrics().density * 16);
        LayoutParams params = new LayoutParams(size, size);
        params.setMargins(size / 2, size / 2, size / 2, size / 2);
        dots.addView(dot, params);
    }

    /** OK: the digits entered go to the listener, and the pad is cleared. */
    public void submit(Context context) {
        if (!inputEnabled || digits.length() == 0) {
            return;
        }
        String code = digits.toString();
        dots.removeAllViews();
        if (listener != null) {
            listener.onCode(code);
        }
    }

    /** A refused code: the dots shake. */
    public void shake() {
        TranslateAnimation shake = new TranslateAnimation(0, 20, 0, 0);
        shake.setDuration(400);
        shake.setInterpolator(new CycleInterpolator(4));
        dots.startAnimation(shake);
    }

    /** Takes no input for the time given, counting it down in countDownText. */
    public void block(long millis) {
        inputEnabled = false;
        countDownText.setVisibility(VISIBLE);
        new LockCountDownTimer(this, millis).start();
    }
}

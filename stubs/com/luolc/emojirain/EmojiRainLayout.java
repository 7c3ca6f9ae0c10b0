/*
 * Stand-in for the emoji-rain layout library, which no registry here serves: a frame that drops
 * the added emoji images from its top edge to its bottom, a few at a time, for a while.
 */
package com.luolc.emojirain;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class EmojiRainLayout extends FrameLayout {
    private final List<Integer> emojis = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private int per = 1;
    private int duration = 8000;
    private int dropDuration = 2400;
    private int dropFrequency = 500;
    private long stopAt;

    public EmojiRainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addEmoji(int drawableRes) {
        emojis.add(drawableRes);
    }

    public void setPer(int per) {
        this.per = per;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDropDuration(int dropDuration) {
        this.dropDuration = dropDuration;
    }

    public void setDropFrequency(int dropFrequency) {
        this.dropFrequency = dropFrequency;
    }

    public void startDropping() {
        stopAt = System.currentTimeMillis() + duration;
        handler.removeCallbacksAndMessages(null);
        handler.post(this::drop);
    }

    public void stopDropping() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }

    private void drop() {
        if (emojis.isEmpty() || System.currentTimeMillis() > stopAt) {
            return;
        }
        int size = Math.max(1, getResources().getDisplayMetrics().widthPixels / 12);
        for (int i = 0; i < per; i++) {
            ImageView emoji = new ImageView(getContext());
            emoji.setImageResource(emojis.get(random.nextInt(emojis.size())));
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = random.nextInt(Math.max(1, getWidth() - size));
            addView(emoji, params);
            TranslateAnimation fall = new TranslateAnimation(0, 0, -size, getHeight() + size);
            fall.setDuration(dropDuration);
            emoji.startAnimation(fall);
            handler.postDelayed(() -> removeView(emoji), dropDuration);
        }
        handler.postDelayed(this::drop, dropFrequency);
    }
}

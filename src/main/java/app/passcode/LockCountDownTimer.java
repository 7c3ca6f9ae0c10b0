package app.passcode;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;
import com.calsanor.writediary.dinotes.R;

import com.hanks.passcodeview.PasscodeView;

/**
 * Counts down the given time in milliseconds, updating j once per second and ending with j hidden
 * and g0 set.
 */
public final class LockCountDownTimer extends CountDownTimer {
    public final PasscodeView passcodeView;

    public LockCountDownTimer(PasscodeView codeView, long time) {
        super(time, 1000);

        passcodeView = codeView;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onTick(long millisUntilFinished) {
        PasscodeView codeView = passcodeView;

        // Integer division drops the remainder, so 2999 ms left shows as 2.
        codeView.j.setText(
                codeView.getContext().getString(R.string.message_text_count_down,
                        millisUntilFinished / 1000));
    }

    @Override
    public final void onFinish() {
        PasscodeView codeView = passcodeView;

        // j is hidden before g0 becomes true, so the countdown text is gone by the time the flag
        // is set.
        codeView.j.setVisibility(View.GONE);

        codeView.g0 = true;
    }
}

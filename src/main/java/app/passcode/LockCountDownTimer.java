package app.passcode;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;
import com.calsanor.writediary.dinotes.R;

import com.hanks.passcodeview.PasscodeView;

/**
 * Counts down the given time in milliseconds, updating countDownText once per second and ending with countDownText hidden
 * and inputEnabled set.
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
        // Integer division drops the remainder, so 2999 ms left shows as 2.
        passcodeView.countDownText.setText(
                passcodeView.getContext().getString(R.string.message_text_count_down,
                        millisUntilFinished / 1000));
    }

    @Override
    public final void onFinish() {
        // The countdown text is hidden before inputEnabled becomes true, so it is gone by the time the flag
        // is set.
        passcodeView.countDownText.setVisibility(View.GONE);

        passcodeView.inputEnabled = true;
    }
}

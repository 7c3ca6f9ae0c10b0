package app.passcode;

import android.view.View;

import com.hanks.passcodeview.PasscodeView;

/**
 * Each click adds one to tipTaps, with no upper limit and no reset here.
 */
public final class CounterClickListener implements View.OnClickListener {
    public final PasscodeView passcodeView;

    public CounterClickListener(PasscodeView codeView) {
        super();

        passcodeView = codeView;
    }

    @Override
    public final void onClick(View v) {
        // Past Integer.MAX_VALUE this wraps to a negative value.
        passcodeView.tipTaps++;
    }
}

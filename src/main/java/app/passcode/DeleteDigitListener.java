/*
 * Click handler that drops the newest child of the passcode view's dots container, leaving an
 * empty container as is.
 */
package app.passcode;

import android.view.View;

import com.hanks.passcodeview.PasscodeView;

/**
 * Removes the last dot on each click.
 */
public final class DeleteDigitListener implements View.OnClickListener {
    public final PasscodeView passcodeView;

    public DeleteDigitListener(PasscodeView codeView) {
        super();

        passcodeView = codeView;
    }

    @Override
    public final void onClick(View v) {
        int count = passcodeView.dots.getChildCount();
        // Without this check, zero dots would mean removeViewAt(-1).
        if (count > 0) {
            passcodeView.dots.removeViewAt(count - 1);
        }
    }
}

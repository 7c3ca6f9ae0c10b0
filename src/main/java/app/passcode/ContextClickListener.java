package app.passcode;

import android.content.Context;
import android.view.View;

import com.hanks.passcodeview.PasscodeView;

/**
 * Each click calls submit with the context given at construction, not with the clicked view's context.
 */
public final class ContextClickListener implements View.OnClickListener {
    public final PasscodeView passcodeView;
    public final Context context;

    public ContextClickListener(PasscodeView codeView, Context ctx) {
        super();

        passcodeView = codeView;
        context = ctx;
    }

    @Override
    public final void onClick(View v) {
        passcodeView.submit(context);
    }
}

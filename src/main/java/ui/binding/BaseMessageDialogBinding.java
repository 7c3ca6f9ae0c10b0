/*
 * Holds the four views of a message dialog, an OK row with its label, a second message line and a
 * title, which a concrete subclass passes in once at construction; nothing here is bindable.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of dialog_notify.
 */
public abstract class BaseMessageDialogBinding extends ViewDataBinding {
    @NonNull public final LinearLayout lnOk;
    @NonNull public final TextView txtOk;
    @NonNull public final TextView txtSecondMessage;
    @NonNull public final TextView txtTitle;

    protected BaseMessageDialogBinding(Object component, View root, LinearLayout lnOk, TextView txtOk, TextView txtSecondMessage, TextView txtTitle) {
        // Zero observable field slots are reserved with ViewDataBinding, so no data change can
        // trigger a rebind.
        super(component, root, 0);
        this.lnOk = lnOk;
        this.txtOk = txtOk;
        this.txtSecondMessage = txtSecondMessage;
        this.txtTitle = txtTitle;
    }
}

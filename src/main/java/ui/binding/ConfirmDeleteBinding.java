/*
 * Holds the views of a delete confirmation dialog, with cancel, OK and close rows, a subtitle and
 * a message, and inflates that layout into a detached binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calsanor.writediary.dinotes.R;

/**
 * The binding of dialog_confirm_delete.
 */
public abstract class ConfirmDeleteBinding extends binding.PlainBinding {
    @NonNull public final ImageView icDialogDelete;
    @NonNull public final ImageView imgClose;
    @NonNull public final FrameLayout layoutIcDialogDelete;
    @NonNull public final LinearLayout lnCancel;
    /**
     * A third row besides lnCancel and lnOk; each needs its own listener if clicks on it should do
     * anything.
     */
    @NonNull public final LinearLayout lnClose;
    @NonNull public final LinearLayout lnOk;
    @NonNull public final TextView tvCancel;
    @NonNull public final TextView tvMessage;
    @NonNull public final TextView tvOk;
    @NonNull public final TextView tvSubtitle;

    /**
     * Ten views arrive in one fixed order and several share a type, so a swapped argument compiles
     * but binds the wrong view.
     */
    protected ConfirmDeleteBinding(Object component, View root, ImageView icDialogDelete, ImageView imgClose, FrameLayout layoutIcDialogDelete, LinearLayout lnCancel, LinearLayout lnClose, LinearLayout lnOk, TextView tvCancel, TextView tvMessage, TextView tvOk, TextView tvSubtitle) {
        super(component, root, 0);
        this.icDialogDelete = icDialogDelete;
        this.imgClose = imgClose;
        this.layoutIcDialogDelete = layoutIcDialogDelete;
        this.lnCancel = lnCancel;
        this.lnClose = lnClose;
        this.lnOk = lnOk;
        this.tvCancel = tvCancel;
        this.tvMessage = tvMessage;
        this.tvOk = tvOk;
        this.tvSubtitle = tvSubtitle;
    }

    /**
     * Builds the binding with no parent and no attachment; the caller adds the root where it
     * belongs, for example as dialog content.
     */
    @NonNull
    public static ConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_confirm_delete, null, false);
    }
}

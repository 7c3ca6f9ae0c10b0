/*
 * Holds the views of a confirmation dialog, an icon in its frame, cancel and OK rows with their
 * labels, a title and a second message, and inflates that layout on demand.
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
 * The binding of dialog_confirm.
 */
public abstract class ConfirmBinding extends binding.PlainBinding {
    @NonNull public final ImageView icDialogWrite;
    @NonNull public final FrameLayout layoutIcDialogWrite;
    @NonNull public final LinearLayout lnCancel;
    @NonNull public final LinearLayout lnOk;
    @NonNull public final TextView tvCancel;
    @NonNull public final TextView tvOk;
    @NonNull public final TextView tvSecondMessage;
    @NonNull public final TextView tvTitle;

    /**
     * Stores each view as passed; the caller must supply them in this parameter order, since
     * several share a type and a swap would still compile.
     */
    protected ConfirmBinding(Object component, View root, ImageView icDialogWrite, FrameLayout layoutIcDialogWrite, LinearLayout lnCancel, LinearLayout lnOk, TextView tvCancel, TextView tvOk, TextView tvSecondMessage, TextView tvTitle) {
        super(component, root, 0);
        this.icDialogWrite = icDialogWrite;
        this.layoutIcDialogWrite = layoutIcDialogWrite;
        this.lnCancel = lnCancel;
        this.lnOk = lnOk;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvSecondMessage = tvSecondMessage;
        this.tvTitle = tvTitle;
    }

    /**
     * The parent is null and nothing is attached, so the caller places the root; DataBindingUtil's
     * generic result is cast to ConfirmBinding at this return.
     */
    @NonNull
    public static ConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_confirm, null, false);
    }
}

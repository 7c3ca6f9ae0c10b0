/*
 * Holds the views of the dialog inflated from dialog_confirm_has_edt, a warning icon, a title, two
 * message lines and the cancel and OK rows, and inflates that layout on demand.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calsanor.writediary.dinotes.R;

/**
 * The binding of dialog_confirm_has_edt.
 */
public abstract class ConfirmEditBinding extends binding.PlainBinding {
    @NonNull public final ImageView icWarning;
    @NonNull public final LinearLayout lnCancel;
    /**
     * Unlike the other confirm dialogs there is no label field for the cancel row, only tvOk for
     * the OK row.
     */
    @NonNull public final LinearLayout lnOk;
    @NonNull public final TextView tvMessage1;
    @NonNull public final TextView tvMessage2;
    @NonNull public final TextView tvOk;
    @NonNull public final TextView tvTitle;

    protected ConfirmEditBinding(Object component, View root, ImageView icWarning, LinearLayout lnCancel, LinearLayout lnOk, TextView tvMessage1, TextView tvMessage2, TextView tvOk, TextView tvTitle) {
        super(component, root, 0);
        this.icWarning = icWarning;
        this.lnCancel = lnCancel;
        this.lnOk = lnOk;
        this.tvMessage1 = tvMessage1;
        this.tvMessage2 = tvMessage2;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflated with a null parent and no attachment, leaving placement of the root to the caller.
     */
    @NonNull
    public static ConfirmEditBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_confirm_has_edt, null, false);
    }
}

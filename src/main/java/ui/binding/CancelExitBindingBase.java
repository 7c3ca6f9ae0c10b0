/*
 * Holds the cancel and exit labels of the exit dialog and inflates that layout into a new,
 * detached binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsanor.writediary.dinotes.R;

/**
 * The binding of dialog_exit_app, the dialog that asks before leaving the app.
 */
public abstract class CancelExitBindingBase extends ViewDataBinding {
    @NonNull public final TextView tvCancel;
    @NonNull public final TextView tvExit;

    protected CancelExitBindingBase(Object component, View root, TextView tvCancel, TextView tvExit) {
        super(component, root, 0);
        this.tvCancel = tvCancel;
        this.tvExit = tvExit;
    }

    /**
     * Passes a null parent with attach false, so the returned root has no parent and the caller
     * must place it, for example as dialog content.
     */
    @NonNull
    public static CancelExitBindingBase inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_exit_app, null, false);
    }
}

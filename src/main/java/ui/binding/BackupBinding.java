/*
 * Binds the backup dialog's message and sub-message texts. inflate builds the layout without a
 * parent.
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
 * The binding of dialog_backup.
 */
public abstract class BackupBinding extends binding.PlainBinding {
    @NonNull public final TextView tvMessage;
    @NonNull public final TextView tvSubMessage;

    protected BackupBinding(Object component, View root, TextView tvMessage, TextView tvSubMessage) {
        super(component, root, 0);
        this.tvMessage = tvMessage;
        this.tvSubMessage = tvSubMessage;
    }

    /**
     * The root is not attached anywhere; the caller adds it. The layout's generated binding must
     * be this class for the returned cast to hold.
     */
    @NonNull
    public static BackupBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_backup, null, false);
    }
}

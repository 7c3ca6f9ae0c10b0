/*
 * Finds the export path field and its cancel and OK labels with findViewById rather than an index
 * table. It keeps them as public final fields for the dialog's code.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calsanor.writediary.dinotes.R;

/**
 * The binding of dialog_save_path_export that the mapper creates: the export's path and the two
 * buttons.
 */
public final class DialogSavePathExportBinding extends PlainBinding {
    @NonNull public final EditText edtExportPath;
    @NonNull public final TextView tvExportCancel;
    @NonNull public final TextView tvExportOk;

    public DialogSavePathExportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        edtExportPath = root.findViewById(R.id.edt_export_path);
        tvExportCancel = root.findViewById(R.id.tv_export_cancel);
        tvExportOk = root.findViewById(R.id.tv_export_ok);
        // Clears the root's tag and then stores this binding under the dataBinding key, so
        // DataBindingUtil.getBinding on the root returns it.
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}

/*
 * Finds the rename text field and its cancel and OK labels with findViewById after the parent
 * constructor has run. It exposes them as public final fields.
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
 * The binding of dialog_show_rename that the mapper creates: the new name and the two buttons.
 */
public final class DialogShowRenameBinding extends PlainBinding {
    @NonNull public final EditText edtRename;
    @NonNull public final TextView tvRenameCancel;
    @NonNull public final TextView tvRenameOk;

    public DialogShowRenameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        edtRename = root.findViewById(R.id.edt_rename);
        tvRenameCancel = root.findViewById(R.id.tv_rename_cancel);
        tvRenameOk = root.findViewById(R.id.tv_rename_ok);
        // Replaces the root's tag with this binding under the dataBinding key, so
        // DataBindingUtil.getBinding on the root returns it.
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}

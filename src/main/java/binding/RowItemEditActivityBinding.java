/*
 * Wraps one row of the activity-edit list. The constructor finds the icon, name, rename and delete
 * views by id once and tags the root with this binding. The row binds no variables, so the first
 * bind that PlainBinding schedules only clears its dirty flag.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calsanor.writediary.dinotes.R;

/**
 * The binding of row_item_edit_activity that the mapper creates: an activity's icon and name,
 * with its rename and delete buttons.
 */
public final class RowItemEditActivityBinding extends PlainBinding {
    @NonNull public final ImageView imgEditIcon;
    @NonNull public final TextView tvEditName;
    @NonNull public final ImageView imgEditRename;
    @NonNull public final ImageView imgEditDelete;

    public RowItemEditActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, because nothing here is observed.
        super(bindingComponent, root, 0);
        imgEditIcon = root.findViewById(R.id.img_edit_icon);
        tvEditName = root.findViewById(R.id.tv_edit_name);
        imgEditRename = root.findViewById(R.id.img_edit_rename);
        imgEditDelete = root.findViewById(R.id.img_edit_delete);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}

package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calsanor.writediary.dinotes.R;

/**
 * The binding of item_drive that the mapper creates: a backup's name, date and size, with its
 * restore and delete buttons.
 */
public final class ItemDriveBinding extends PlainBinding {
    @NonNull public final TextView tvDriveName;
    @NonNull public final ImageView imgDriveRestore;
    @NonNull public final ImageView imgDriveDelete;

    public ItemDriveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvDriveName = root.findViewById(R.id.tv_drive_name);
        imgDriveRestore = root.findViewById(R.id.img_drive_restore);
        imgDriveDelete = root.findViewById(R.id.img_drive_delete);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}

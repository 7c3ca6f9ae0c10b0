package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calsanor.writediary.dinotes.R;

/**
 * The binding of item_edit_activity that the mapper creates: an icon a new activity can take.
 */
public final class ItemEditActivityBinding extends PlainBinding {
    @NonNull public final ImageView imgIcon;

    public ItemEditActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        imgIcon = root.findViewById(R.id.img_icon);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}

/*
 * Binds the delete confirmation dialog by finding ten views by id and handing them typed to the
 * ConfirmDeleteBinding parent. Among them is a close control next to the cancel and OK rows. The
 * id table numbers the views 1 to 10, with slot 0 being the root. The private constructor reads
 * the slots back in the order it passes them to the parent.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.calsanor.writediary.dinotes.R;
import ui.binding.ConfirmDeleteBinding;

/**
 * The binding of dialog_confirm_delete that the mapper creates: its views by id.
 */
public final class DialogConfirmDeleteBinding extends ConfirmDeleteBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_dialog_delete, 1);
        sViewsWithIds.put(R.id.img_close, 2);
        sViewsWithIds.put(R.id.layout_ic_dialog_delete, 3);
        sViewsWithIds.put(R.id.ln_cancel, 4);
        sViewsWithIds.put(R.id.lnClose, 5);
        sViewsWithIds.put(R.id.ln_ok, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
        sViewsWithIds.put(R.id.tv_message, 8);
        sViewsWithIds.put(R.id.tv_ok, 9);
        sViewsWithIds.put(R.id.tv_subtitle, 10);
    }

    public DialogConfirmDeleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots hold the root and ten ids; the table's highest index, 10, must stay below this
        // size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private DialogConfirmDeleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 1 and 2 are both ImageViews and slots 4 to 6 are all LinearLayouts, so swapping
        // two of their ids in the table still casts without error but binds the wrong views.
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[2], (FrameLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}

/*
 * Binds the general confirmation dialog: its icon and icon frame, the cancel and OK rows with
 * their labels, a second message and a title. Each view is found by id and passed typed to the
 * ConfirmBinding parent. mapBindings places each view at the slot the table gives it, and the
 * private constructor reads slots 1 to 8 in order. The table, the array size and the casts must
 * change together.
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
import ui.binding.ConfirmBinding;

/**
 * The binding of dialog_confirm that the mapper creates: its views by id.
 */
public final class DialogConfirmBinding extends ConfirmBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_dialog_write, 1);
        sViewsWithIds.put(R.id.layout_ic_dialog_write, 2);
        sViewsWithIds.put(R.id.ln_cancel, 3);
        sViewsWithIds.put(R.id.ln_ok, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.tv_ok, 6);
        sViewsWithIds.put(R.id.tv_second_message, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
    }

    public DialogConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots hold the root and eight ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DialogConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A slot stays null when the layout lacks that id, and the parent then receives null for
        // that view.
        super(bindingComponent, root, (ImageView) bindings[1], (FrameLayout) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}

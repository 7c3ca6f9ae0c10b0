/*
 * Binds the warning confirmation dialog: a warning icon, cancel and OK rows, two message lines,
 * the OK label and a title. Each view is found by id and passed typed to the ConfirmEditBinding
 * parent. Slot numbers come from sViewsWithIds, with slot 0 for the root, and the constructor
 * reads slots 1 to 7 in that order.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.calsanor.writediary.dinotes.R;
import ui.binding.ConfirmEditBinding;

/**
 * The binding of dialog_confirm_has_edt that the mapper creates: its views by id.
 */
public final class DialogConfirmHasEdtBinding extends ConfirmEditBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_warning, 1);
        sViewsWithIds.put(R.id.ln_cancel, 2);
        sViewsWithIds.put(R.id.ln_ok, 3);
        sViewsWithIds.put(R.id.tv_message_1, 4);
        sViewsWithIds.put(R.id.tv_message_2, 5);
        sViewsWithIds.put(R.id.tv_ok, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
    }

    public DialogConfirmHasEdtBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots hold the root plus seven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogConfirmHasEdtBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // tv_message_1 and tv_message_2 sit in slots 4 and 5; both are TextViews, so the argument
        // order here decides which parent field each one fills.
        super(bindingComponent, root, (ImageView) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}

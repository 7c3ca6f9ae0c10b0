/*
 * Finds the success icon, its container and the OK row of the diary-saved dialog and passes them
 * typed to the parent binding. The three ids map to slots 1 to 3, with slot 0 being the root. The
 * constructor reads them back by the same numbers.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.calsanor.writediary.dinotes.R;
import ui.binding.AddDiarySuccessBinding;

/**
 * The binding of dialog_add_diary_success that the mapper creates: its views by id.
 */
public final class DialogAddDiarySuccessBinding extends AddDiarySuccessBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_success, 1);
        sViewsWithIds.put(R.id.ll_icon_success, 2);
        sViewsWithIds.put(R.id.ln_ok, 3);
    }

    public DialogAddDiarySuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots hold the root and three ids; an id the layout lacks leaves its slot null, and
        // the parent receives null for that view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogAddDiarySuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3]);
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}

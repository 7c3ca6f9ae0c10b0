/*
 * Binds the update dialog layout by finding seven views by id and passing them typed to the
 * InputDialogBinding parent. Among them are an EditText, a FrameLayout and an ImageView. The
 * numbers in sViewsWithIds are slots in the array mapBindings fills, and the private constructor
 * casts slots 1 to 7 in that same order. A new view therefore needs a new slot, a larger array and
 * a cast in the matching parameter position.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.writediary.dinotes.R;

import ui.binding.InputDialogBinding;

/**
 * The binding of dialog_check_update that the mapper creates: its views by id.
 */
public final class DialogCheckUpdateBinding extends InputDialogBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.fl_icon, 2);
        sViewsWithIds.put(R.id.img_booster, 3);
        sViewsWithIds.put(R.id.lnUpdate, 4);
        sViewsWithIds.put(R.id.edt_content, 5);
        sViewsWithIds.put(R.id.txt_later, 6);
        sViewsWithIds.put(R.id.txt_subtitle, 7);
    }

    public DialogCheckUpdateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 8 gives slot 0 to the root and one slot to each of the seven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogCheckUpdateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (FrameLayout) bindings[2], (ImageView) bindings[3],
                (LinearLayout) bindings[4], (EditText) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}

/*
 * Builds the lock screen's data binding from an inflated view. mapBindings collects the views
 * listed in the id map into an array, and the frame and the included lock panel's binding go to
 * the base class. The root is then tagged with this binding and marked for a first bind.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.writediary.dinotes.R;

import databinding.LockPanelBinding;

/**
 * The binding of lock_app_activity that the mapper creates; its views by id.
 */
public final class LockAppActivityBinding extends databinding.LockAppActivityBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_root, 1);
        sViewsWithIds.put(R.id.lock_panel, 2);
    }

    public LockAppActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LockAppActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 2 holds the included panel's root view, which LockPanelBinding.bind wraps in that
        // layout's own binding.
        super(bindingComponent, root, (FrameLayout) bindings[1], LockPanelBinding.bind((View) bindings[2]));
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}

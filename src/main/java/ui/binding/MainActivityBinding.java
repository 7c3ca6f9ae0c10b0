/*
 * Composes a screen from two included bindings, a header and a scrolling content area, plus a few
 * plain views. It forwards every binding duty to them: lifecycle owner, pending checks,
 * invalidation and execution. It holds no expressions of its own, so its own dirty bits only
 * record that a pass is due. Observer slots 0 and 1 are the content and header bindings; a change
 * reported from either sets a bit.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.diary.db.BindingModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MainActivityBinding extends FragmentEntryBinding {

    @Nullable
    public static final IncludedLayouts sIncludedLayouts;
    @Nullable
    public static final SparseIntArray sViewIds;

    static {
        // Eight binding slots. Index 0, the root LinearLayout, includes the header layout at index
        // 2, and index 1, the CoordinatorLayout, includes the content layout at index 3. Indices 4
        // to 7 are plain views.
        sIncludedLayouts = new IncludedLayouts(8);
        sIncludedLayouts.setIncludes(0, new String[]{"layout_header"}, new int[]{2}, new int[]{com.calsanor.writediary.dinotes.R.layout.layout_header});
        sIncludedLayouts.setIncludes(1, new String[]{"content_scrolling"}, new int[]{3}, new int[]{com.calsanor.writediary.dinotes.R.layout.content_scrolling});
        sViewIds = new SparseIntArray();
        sViewIds.put(com.calsanor.writediary.dinotes.R.id.ln_action, 4);
        sViewIds.put(com.calsanor.writediary.dinotes.R.id.fb_add_diary, 5);
        sViewIds.put(com.calsanor.writediary.dinotes.R.id.ln_result, 6);
        sViewIds.put(com.calsanor.writediary.dinotes.R.id.txt_result, 7);
    }

    public long mDirtyFlags = -1L;

    public MainActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludedLayouts, sViewIds));
    }

    private MainActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (ContentScrollingBinding) bindings[3]
                , (FloatingActionButton) bindings[5]
                , (LayoutHeaderBinding) bindings[2]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[7]
        );
        // Registering each included binding as contained makes its rebind requests go through this
        // binding.
        if (this.contentBinding != null) {
            setContainedBinding(this.contentBinding);
        }
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        ((CoordinatorLayout) bindings[1]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound here directly. Clearing the bits, then executing the header and then
        // the content, is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
        executeBindingsOn(contentBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding or either included binding still has unapplied changes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        // 8 is a bit of its own, separate from the 0x1 and 0x2 used for changes from the included
        // bindings. The children are reset too, so each recomputes everything.
        synchronized (this) {
            mDirtyFlags = 8;
        }
        headerBinding.invalidateAll();
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContentBinding((ContentScrollingBinding) object, fieldId);
            case 1:
                return onChangeHeaderBinding((LayoutHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContentBinding(ContentScrollingBinding object, int fieldId) {
        // Field id 0 means the included binding as a whole changed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderBinding(LayoutHeaderBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (38 == variableId) {
            // the variable is only type-checked, not stored
            BindingModel model = (BindingModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the model: no dirty bit is set and no pass is requested, so no view changes as a
     * result.
     */
    @Override
    public final void setViewModel(@Nullable BindingModel viewModel) {
        this.mViewModel = viewModel;
    }

}

/*
 * Binds a layout whose ConstraintLayout root holds a single FrameLayout, and keeps no bound
 * variables. The public constructor maps two slots, and the private one hands slot 1 to the base
 * class and tags the root with this binding. dirtyFlags only records whether a pass is pending:
 * invalidateAll sets it to 1 and executeBindings clears it.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.writediary.dinotes.R;

public final class FrameRootBinding extends FrameRootBindingBase {
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    static {
        SparseIntArray v = new SparseIntArray();
        VIEW_ID_MAP = v;
        // flRoot takes slot 1 of the two-slot array, slot 0 being the root, and the private
        // constructor casts slot 1 to FrameLayout.
        v.put(R.id.flRoot, 1);
    }

    public FrameRootBinding(@Nullable
                            DataBindingComponent component,
                            @NonNull
                            View view) {
        this(
                component,
                view,
                ViewDataBinding.mapBindings(component, view, 2, null, VIEW_ID_MAP)
        );
    }

    private FrameRootBinding(@Nullable
                             DataBindingComponent component,
                             @NonNull
                             View view,
                             Object[] bindings) {
        super(component, view, (FrameLayout) bindings[1]);
        // -1 marks the binding as pending until invalidateAll at the end of the constructor sets
        // the flags to 1.
        dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }
}

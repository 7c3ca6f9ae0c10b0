/*
 * Binds a layout holding a cancel text and an exit text inside a LinearLayout root, and keeps no
 * bound variables. The public constructor has mapBindings fill a three-slot view array. The
 * private constructor passes slots 1 and 2 to the base class, tags the root with this binding and
 * calls invalidateAll. dirtyFlags only marks whether a pass is pending: invalidateAll sets it to
 * 1, executeBindings clears it and hasPendingBindings tests it.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.writediary.dinotes.R;

public final class CancelExitBinding extends CancelExitBindingBase {
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    static {
        SparseIntArray v = new SparseIntArray();
        VIEW_ID_MAP = v;
        // These slot numbers must match the casts in the private constructor, and slot 0 stays
        // reserved for the root layout.
        v.put(R.id.tvCancel, 1);
        VIEW_ID_MAP.put(R.id.tvExit, 2);
    }

    public CancelExitBinding(@Nullable
                             DataBindingComponent component,
                             @NonNull
                             View view) {
        this(
                component,
                view,
                ViewDataBinding.mapBindings(component, view, 3, null, VIEW_ID_MAP)
        );
    }

    private CancelExitBinding(@Nullable
                              DataBindingComponent component,
                              @NonNull
                              View view,
                              Object[] bindings) {
        super(
                component,
                view,
                (TextView) bindings[1],
                (TextView) bindings[2]
        );
        dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        // Storing this binding as the root's tag under the data binding id lets the library return
        // the existing binding for this view instead of building a new one.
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

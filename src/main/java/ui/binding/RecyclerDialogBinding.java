/*
 * Holds the views of a dialog with a title, a close button, a RecyclerView and empty-state text,
 * but binds no expressions. The binding methods only manage a single dirty bit, so the library's
 * pending and rebind checks stay consistent.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerDialogBinding extends RecyclerDialogBindingBase {
    @Nullable
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        // Binding indices 1 to 5 are the named views and index 0 is the RelativeLayout root,
        // giving the six slots mapBindings fills.
        sViewIds.put(com.calsanor.writediary.dinotes.R.id.rl1, 1);
        sViewIds.put(com.calsanor.writediary.dinotes.R.id.txt_title, 2);
        sViewIds.put(com.calsanor.writediary.dinotes.R.id.imv_close, 3);
        sViewIds.put(com.calsanor.writediary.dinotes.R.id.rcv_container, 4);
        sViewIds.put(com.calsanor.writediary.dinotes.R.id.txt_no_data, 5);
    }

    public long mDirtyFlags = -1L;


    public RecyclerDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                null, sViewIds));
    }

    private RecyclerDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single bit 1 only marks that a pass is due; the pass clears it and changes no
            // view.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id even though nothing is stored, so callers see every
        // variable as accepted.
        return true;
    }

}

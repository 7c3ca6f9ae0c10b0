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

/**
 * Binds no variables; it exposes tvCancel and tvExit at indexes 1 and 2 of a three-slot array,
 * with the LinearLayout root at index 0.
 */
public final class CancelExitBinding extends CancelExitBindingBase {
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    static {
        SparseIntArray v = new SparseIntArray();
        VIEW_ID_MAP = v;
        v.put(R.id_2.tvCancel, 1);
        VIEW_ID_MAP.put(R.id_2.tvExit, 2);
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
        // All bits stay set until r() narrows them to 1.
        dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id_2.dataBinding, this);
        r();
    }

    /**
     * No expressions to evaluate; the pass only clears pending flags under the lock.
     */
    @Override
    public final void c() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void r() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        C();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean z(int localFieldId,
                           int fieldId,
                           Object object) {
        return false;
    }

    /**
     * Accepts every id and stores nothing, so no variable is ever rejected.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }
}

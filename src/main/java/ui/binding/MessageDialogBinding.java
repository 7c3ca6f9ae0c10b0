/*
 * Binds a message dialog layout whose title, second message and OK views are found by id in a
 * 5-slot array and handed to the base class. There are no variables or observed fields, so a
 * rebind only clears the dirty flag.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsanor.writediary.dinotes.R;

public final class MessageDialogBinding extends BaseMessageDialogBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    public MessageDialogBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // No include table is passed. Slots 1 to 4 come from VIEW_IDS, and slot 0 is the
        // RelativeLayout whose tag is cleared below.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, VIEW_IDS));
    }

    private MessageDialogBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        super(component, root, (LinearLayout)bindings[3], (TextView)bindings[4], (TextView)bindings[2], (TextView)bindings[1]);
        dirtyFlags = -1L;
        ((RelativeLayout)bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound to data, so a pass only marks the binding as clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. It is set here and cleared by executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int i) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any id and value, so this binding never reports a variable as unknown.
        return true;
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.txt_title, 1);
        VIEW_IDS.put(R.id.txt_second_message, 2);
        VIEW_IDS.put(R.id.ln_ok, 3);
        VIEW_IDS.put(R.id.txt_ok, 4);
    }
}

/*
 * Binds one count row of a list. The constructor maps the layout's views into an array and keeps
 * those it needs. setVariable stores a new CountData and marks it dirty, and executeBindings later
 * copies the icon, name and count into the views. The dirty flags are state shared by setVariable,
 * invalidateAll, hasPendingBindings and executeBindings, always read or written while holding the
 * lock on this.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calsanor.writediary.dinotes.R;
import com.calsanor.writediary.dinotes.model.CountData;

import app.util.ImageBindingAdapter;

/**
 * Binds one count row. Dirty bit 1 is set by a new CountData and bit 2 by a full rebind. Mask 3
 * covers both.
 */
public final class StatusItemBinding extends BaseCountItemBinding {

    /**
     * Maps an extra layout id to its slot in the array mapBindings fills: R.id.line goes to slot
     * 4, the last of five.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 2.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final ImageView imgIcon;

    public StatusItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings walks root and fills five slots: 0 the RelativeLayout, 1 the icon, 2 and 3
        // the two texts, and 4 the view found through VIEW_IDS.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, VIEW_IDS));
    }

    private StatusItemBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        // The two TextViews go to the superclass, whose fields the code below reads as txtName and
        // txtCount.
        super(component, root, (TextView)bindings[2], (TextView)bindings[3]);
        ((RelativeLayout)bindings[0]).setTag(null);
        imgIcon = (ImageView)bindings[1];
        imgIcon.setTag(null);
        txtName.setTag(null);
        txtCount.setTag(null);
        // Tags root with this binding so DataBindingUtil.getBinding(root) finds it again, for
        // example when a recycled row is rebound.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets dirty bit 2 and requests a rebind, so the first executeBindings fills the views and
        // also applies the name's length limit.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object obj) {
        // Only variable id 1 is accepted; any other id returns false and leaves countData and the
        // flags unchanged.
        if (1 == variableId) {
            countData = (CountData) obj;
            // Set under the lock because executeBindings reads and clears the flags under the same
            // lock.
            synchronized (this) {
                dirtyFlags |= 1;
            }
            // Listeners of property 1 hear of the change at once, while the views change only when
            // executeBindings runs after requestRebind.
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        int countInt;
        long dirty;
        String txtCountText;
        String txtNameText;
        String img;
        synchronized (this) {
            // Copy and clear happen in one locked step: a setVariable that lands after this sets
            // its bit again and causes another pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CountData countData = this.countData;
        // With a CountData whose count is 12, countInt becomes 12 and txtCountText "12".
        countInt = 0;
        if ((3 & dirty) != 0) {
            if (countData != null) {
                // With null data the count stays 0 and shows as "0", and the icon and name are set
                // to null.
                countInt = countData.getCount();
                img = countData.getIcon();
                txtNameText = countData.getName();
            } else {
                img = null;
                txtNameText = null;
            }
            txtCountText = String.valueOf(countInt);
        } else {
            txtCountText = null;
            img = null;
            txtNameText = null;
        }
        // With dirty 1 after setVariable, the icon and both texts are updated; with dirty 2 after
        // invalidateAll the same happens and the length block below runs too; with dirty 0 nothing
        // is touched.
        if ((dirty & 3) != 0) {
            ImageBindingAdapter.loadImage(img, imgIcon);
            TextViewBindingAdapter.setText(txtName, txtNameText);
            TextViewBindingAdapter.setText(txtCount, txtCountText);
        }
        // Only a full rebind reaches this. It runs after construction or invalidateAll(), not for
        // each new CountData.
        if ((dirty & 2) != 0) {
            TextViewBindingAdapter.setMaxLength(txtName, 10);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the -1 start value, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending bit 1; bit 2 alone still makes
            // executeBindings rebind the icon and texts from the current countData.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int i) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    static {
        // Runs when the class is loaded, so VIEW_IDS is filled before any constructor passes it to
        // mapBindings.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.line, 4);
    }
}

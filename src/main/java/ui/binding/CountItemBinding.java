/*
 * Binds one CountData item to an icon, a name text and a count text. setVariable with id 1 stores
 * the item, sets dirty bit 0x1 and requests a rebind, while invalidateAll replaces the flags with
 * 0x2. executeBindings takes and clears the flags under the lock, then writes name, icon and count
 * when either bit is set. It applies the name length limit only on the full rebind.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.ImageBindingAdapter;

import com.calsanor.writediary.dinotes.R;
import com.calsanor.writediary.dinotes.model.CountData;

public final class CountItemBinding extends CountItemBindingBase {
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    static {
        SparseIntArray v = new SparseIntArray();
        VIEW_ID_MAP = v;
        // mapBindings fills six slots: 0 is the root, 1 to 3 are the icon and the two texts, and
        // these entries put line at 4 and llImage at 5. The casts in the private constructor rely
        // on the same numbers.
        v.put(R.id.line, 4);
        VIEW_ID_MAP.put(R.id.llImage, 5);
    }

    public CountItemBinding(@Nullable
                            DataBindingComponent component,
                            @NonNull
                            View view) {
        this(
                component,
                view,
                ViewDataBinding.mapBindings(component, view, 6, null, VIEW_ID_MAP)
        );
    }

    private CountItemBinding(@Nullable
                             DataBindingComponent component,
                             @NonNull
                             View view,
                             Object[] bindings) {
        super(
                component,
                view,
                (ImageView) bindings[1],
                (LinearLayout) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[3]
        );
        // -1 sets every bit, so the binding reads as pending until invalidateAll below narrows the
        // flags to 0x2.
        dirtyFlags = -1L;
        imageIcon.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);
        textName.setTag(null);
        textCount.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l;
        // Snapshot and clear under the lock, so a setVariable arriving during this pass sets a
        // fresh bit and schedules another pass instead of being wiped.
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }

        CountData cd = countData;
        String icon = null;
        String name = null;
        String countStr = null;
        // With a null countData the name and icon stay null and count stays 0, so the count text
        // shows "0".
        int count = 0;

        if ((l & 3) != 0) {

            if (cd != null) {
                name = cd.getName();
                count = cd.getCount();
                icon = cd.getIcon();
            }

            countStr = String.valueOf(count);
        }

        if ((l & 3) != 0) {
            ImageBindingAdapter.setImage(icon, imageIcon);
            TextViewBindingAdapter.setText(textName, name);
            TextViewBindingAdapter.setText(textCount, countStr);
        }

        // The fixed limit of 10 is applied only on the full rebind (0x2), not each time a new
        // CountData arrives (0x1).
        if ((l & 2) != 0) {
            TextViewBindingAdapter.setMaxLength(textName, 10);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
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
        boolean result = true;

        // Id 1 is the only variable handled; any other id returns false and changes nothing.
        if (1 == variableId) {
            countData = (CountData) object;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            result = false;
        }

        return result;
    }
}

/*
 * Binds an activity's icon in a list item. setVariable stores the ActivityDiary, observes it as
 * field 0 and asks for a rebind. executeBindings then passes the diary's icon to
 * ImageBindingAdapter.setIcon, or passes null when the diary is null. Bit 0x1 stands for the item
 * itself, bit 0x2 for its property 12 and bit 0x4 for a full invalidation, and any one of them
 * triggers the icon update.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.ImageBindingAdapter;
import com.calsanor.writediary.dinotes.model.ActivityDiary;
import ui.binding.ActivityDiaryItemBinding;

/**
 * The binding of item_activity_diary_without_span that the mapper creates: an activity's icon.
 */
public final class ItemActivityDiaryWithoutSpanBinding extends ActivityDiaryItemBinding {
    /**
     * A value of -1 sets every bit, so the first pass always updates the icon.
     */
    private long mDirtyFlags = -1L;

    public ItemActivityDiaryWithoutSpanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 2 slots, the root and the icon; no includes or id table are needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemActivityDiaryWithoutSpanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        this.icon.setTag(null);
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, so changes that arrive after this
            // point set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityDiary diary = this.diary;
        // The mask 0x7 covers all three bits. For example, a property-12 change sets 0x2, and
        // since 0x2 & 0x7 is not 0, the icon is refreshed.
        if ((dirtyFlags & 0x7L) != 0) {
            ImageBindingAdapter.setIcon(diary != null ? diary.getIcon() : null, this.icon);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For field 0, the diary, property 0 sets bit 0x1 and property 12 sets bit 0x2; every
        // other field or property is ignored.
        if (localFieldId == 0 && (fieldId == 0 || fieldId == 12)) {
            synchronized (this) {
                mDirtyFlags |= fieldId == 0 ? 0x1L : 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is handled; any other id returns false.
        if (variableId != 1) {
            return false;
        }
        ActivityDiary diary = (ActivityDiary) variable;
        // Registering before assigning moves the field-0 listener from the old diary to the new
        // one before the rebind.
        updateRegistration(0, diary);
        this.diary = diary;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
        return true;
    }
}

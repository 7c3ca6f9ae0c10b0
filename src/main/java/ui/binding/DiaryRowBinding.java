/*
 * Binds one ActivityDiary to a row: the icon goes through ImageBindingAdapter.setIcon and the name
 * goes into a TextView. setVariable swaps the observed diary, and onFieldChange turns the diary's
 * property changes into dirty bits. executeBindings later reads and clears those bits and updates
 * only the affected views. All flag access is synchronized on the binding.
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
import com.calsanor.writediary.dinotes.model.ActivityDiary;

public final class DiaryRowBinding extends DiaryRowBindingBase {
    @Nullable
    public static final SparseIntArray sViewIds;

    static {
        // Index 3 is a view that no expression uses. Of the four slots, 0 is the RelativeLayout, 1
        // the icon and 2 the name.
        sViewIds = new SparseIntArray();
        sViewIds.put(com.calsanor.writediary.dinotes.R.id.ln_item, 3);
    }

    /**
     * Bit 0x1 marks a new or wholly changed diary, 0x2 and 0x4 mark single diary properties, and
     * 0x8 marks a full refresh. Starting at -1 keeps hasPendingBindings true until invalidateAll
     * replaces the value.
     */
    public long mDirtyFlags = -1L;


    public DiaryRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null, sViewIds));
    }

    private DiaryRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[2]
        );
        this.icon.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.name.setTag(null);
        // Tags the root with this binding so the library can find it from the view. invalidateAll
        // then schedules the first pass.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets new bits and causes another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String diaryIcon = null;
        ActivityDiary diary = this.diary;
        java.lang.String diaryName = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb is 0x1, 0x2 and 0x8, and mask 0xd is 0x1, 0x4 and 0x8. A change with field
            // id 12 sets only 0x2, so only the icon is refreshed; field id 18 refreshes only the
            // name. A null diary leaves both values null, and they are still applied.
            if (((dirtyFlags & 0xbL) != 0) && (diary != null)) {
                diaryIcon = diary.getIcon();
            }
            if (((dirtyFlags & 0xdL) != 0) && (diary != null)) {
                diaryName = diary.getName();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ImageBindingAdapter.setIcon(diaryIcon, this.icon);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.name, diaryName);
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
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDiary((ActivityDiary) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDiary(ActivityDiary object, int fieldId) {
        // Property id 0 means the diary as a whole changed and sets 0x1, which both masks include.
        // Unknown ids return false and mark nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            ActivityDiary diary = (ActivityDiary) variable;
            // Moves listener slot 0 to the new diary, so its later changes arrive in onFieldChange with local
            // field 0.
            updateRegistration(0, diary);
            this.diary = diary;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}

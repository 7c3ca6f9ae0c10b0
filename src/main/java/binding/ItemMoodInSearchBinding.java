/*
 * Binds one mood in the search filter. setVariable stores either the mood, under id 16, which is
 * also observed as field 0, or the selected mood, under id 17; it then sets bit 0x1 and requests a
 * rebind. executeBindings loads the mood's icon and name into the item and reads only the mood.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.ImageBindingAdapter;
import com.calsanor.writediary.dinotes.model.Mood;
import ui.binding.MoodItemBindingBase;

/**
 * The binding of item_mood_in_search that the mapper creates: a mood the search can filter by.
 */
public final class ItemMoodInSearchBinding extends MoodItemBindingBase {
    /**
     * A value of -1 keeps the binding pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemMoodInSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 4 slots: the root, the layout in 1, the icon in 2 and the name in 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemMoodInSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The superclass takes the icon, then the layout, then the name, which is not the order of
        // the slots.
        super(bindingComponent, root, (ImageView) bindings[2], (LinearLayout) bindings[1], (TextView) bindings[3]);
        this.moodIcon.setTag(null);
        this.moodLayout.setTag(null);
        this.moodName.setTag(null);
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // All bits are cleared, and no bit test follows, so every pass rewrites both views.
            mDirtyFlags = 0;
        }
        Mood mood = this.mood;
        // A null mood passes null to both adapters.
        ImageBindingAdapter.loadImage(mood != null ? mood.getIcon() : null, this.moodIcon);
        TextViewBindingAdapter.setText(this.moodName, mood != null ? mood.getName() : null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Any property change of field 0, the mood, sets bit 0x1; other fields are ignored.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 16) {
            this.mood = (Mood) variable;
            // The new mood is observed through field 0, which replaces any earlier registration;
            // the selected mood is not observed.
            updateRegistration(0, this.mood);
        } else if (variableId == 17) {
            this.selectedMood = (Mood) variable;
        } else {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The notification uses the same id that was just set, either 16 or 17.
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }
}

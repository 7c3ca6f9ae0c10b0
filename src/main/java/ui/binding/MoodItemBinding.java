/*
 * Binds one mood row to two Mood variables, the row's own mood and the currently selected mood.
 * The row shows the mood's icon and name, and it gets a bordered background only when its id
 * equals the selected mood's id. setVariable registers each Mood as an observable and marks its
 * bit. onFieldChange turns later property changes into finer bits. executeBindings takes a
 * snapshot of the flags, clears them, and rewrites only the icon, name or background whose mask is
 * hit. invalidateAll sets bit 0x40, which all three masks share.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.calsanor.writediary.dinotes.model.Mood;

import app.util.ImageBindingAdapter;

public final class MoodItemBinding extends MoodItemBindingBase {

  // Bit set of bindings that still have to be evaluated
  public long mDirtyFlags = -1L;

  public MoodItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
    // Four slots with no includes or id-only views: 0 is the root RelativeLayout, 1 the row
    // layout, 2 the icon and 3 the name.
    this(component, view, mapBindings(component, view, 4, null, null));
  }

  private MoodItemBinding(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, (ImageView)bindings[2], (LinearLayout)bindings[1], (TextView)bindings[3]);
    this.moodIcon.setTag(null);
    this.moodLayout.setTag(null);
    ((RelativeLayout)bindings[0]).setTag(null);
    this.moodName.setTag(null);
    view.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean handled = true;
    // Id 16 is the row's mood, observed under local id 0. Registering it first moves the observer
    // off any previous Mood before the field is replaced.
    if (16 == variableId) {
      Mood value = (Mood)variable;
      updateRegistration(0, value);
      this.mood = value;
      synchronized (this) {
        this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(16);
      this.requestRebind();
    } else if (17 == variableId) {
      Mood value = (Mood)variable;
      updateRegistration(1, value);
      this.selectedMood = value;
      synchronized (this) {
        this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(17);
      this.requestRebind();
    } else {
      handled = false;
    }

    return handled;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    Mood currentMood = this.mood;
    Mood currentSelected = this.selectedMood;
    Drawable background = null;
    String icon;
    String name;
    long id;
    if ((0x7fL & dirtyFlags) != 0L) {
      // Bit 0x8 (mood field 12) reaches only the icon mask, 0x10 (field 18) only the name mask,
      // and 0x4 (field 13) only the id mask.
      icon = (dirtyFlags & 0x49L) != 0L && currentMood != null ? currentMood.getIcon() : null;
      name = (dirtyFlags & 0x51L) != 0L && currentMood != null ? currentMood.getName() : null;
      id = (dirtyFlags & 0x67L) != 0L && currentMood != null ? currentMood.getId() : 0L;
    } else {
      id = 0L;
      icon = null;
      name = null;
    }

    long selectionDirty = dirtyFlags & 0x67L;
    // A null mood or a null selection counts as id 0. If both are null, 0 equals 0 and the row is
    // highlighted; a mood with id 3 and a selection with id 5 is not.
    if (selectionDirty != 0L) {
      // The item is highlighted when it is the selected mood
      boolean isSelected = id == (currentSelected != null ? currentSelected.getId() : 0L);
      if (selectionDirty != 0L) {
        dirtyFlags |= isSelected ? 256L : 128L;
      }

      if (isSelected) {
        background = AppCompatResources.getDrawable(this.moodLayout.getContext(),
            com.calsanor.writediary.dinotes.R.drawable.custom_bg_border);
      }
    }

    if ((0x49L & dirtyFlags) != 0L) {
      ImageBindingAdapter.loadImage(icon, this.moodIcon);
    }

    if ((dirtyFlags & 0x67L) != 0L) {
      // When the row is not selected, background stays null and this clears any border left from
      // an earlier bind, for example on a recycled row.
      this.moodLayout.setBackground(background);
    }

    if ((dirtyFlags & 0x51L) != 0L) {
      TextViewBindingAdapter.setText(this.moodName, name);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, replacing pending bits with 0x40, which every mask includes.
      this.mDirtyFlags = 64L;
    }

    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        return false;
      }

      // For the selected mood, a whole-object change sets 0x2 and field 13 sets 0x20. Both reach
      // only the selection mask, so the icon and name stay untouched.
      if (fieldId == 0) {
        synchronized (this) {
          this.mDirtyFlags |= 2L;
        }
      } else {
        if (fieldId != 13) {
          return false;
        }

        synchronized (this) {
          this.mDirtyFlags |= 0x20L;
        }
      }
      return true;
    }

    // For the row's own mood, field 13 sets 0x4 (selection), 12 sets 0x8 (icon) and 18 sets 0x10
    // (name). Any other field returns false.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
      }
    } else if (fieldId == 13) {
      synchronized (this) {
        this.mDirtyFlags |= 4L;
      }
    } else if (fieldId == 12) {
      synchronized (this) {
        this.mDirtyFlags |= 8L;
      }
    } else {
      if (fieldId != 18) {
        return false;
      }

      synchronized (this) {
        this.mDirtyFlags |= 0x10L;
      }
    }
    return true;
  }
}

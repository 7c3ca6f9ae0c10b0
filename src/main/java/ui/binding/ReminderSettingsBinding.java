/*
 * Binds the reminder settings screen. Its own views carry no binding expressions: the class maps
 * the inflated views into typed fields and hosts the included header binding. executeBindings only
 * clears the dirty flags and runs the header. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each pass their work on to the header as well, so the header refreshes,
 * reports pending work and observes along with this binding.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calsanor.writediary.dinotes.R;

public final class ReminderSettingsBinding extends ReminderSettingsBindingBase {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
  @Nullable
  public static final SparseIntArray VIEW_IDS;
  // Bit set of bindings that still have to be evaluated
  public long mDirtyFlags = -1L;

  static {
    // Twenty slots: 0 is the root ConstraintLayout, 1 is the header include, and 2 to 19 come from
    // VIEW_IDS.
    INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(20);
    String[] layouts = new String[]{"layout_header"};
    INCLUDED_LAYOUTS.setIncludes(0, layouts, new int[]{1}, new int[]{R.layout.layout_header});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.ic_top_reminder, 2);
    VIEW_IDS.put(R.id.textView2, 3);
    VIEW_IDS.put(R.id.btn_radio_reminder_morning, 4);
    VIEW_IDS.put(R.id.radio_reminder, 5);
    VIEW_IDS.put(R.id.ic_sky_morning, 6);
    VIEW_IDS.put(R.id.linearLayout3, 7);
    VIEW_IDS.put(R.id.txt_get_morning, 8);
    VIEW_IDS.put(R.id.btn_radio_reminder_night, 9);
    VIEW_IDS.put(R.id.radio_reminder_night, 10);
    VIEW_IDS.put(R.id.ic_sky_night, 11);
    VIEW_IDS.put(R.id.linearLayout, 12);
    VIEW_IDS.put(R.id.txt_get_night, 13);
    VIEW_IDS.put(R.id.btn_dialog_morning, 14);
    VIEW_IDS.put(R.id.imgAlarm1, 15);
    VIEW_IDS.put(R.id.txt_morning, 16);
    VIEW_IDS.put(R.id.btn_dialog_night, 17);
    VIEW_IDS.put(R.id.imgAlarm2, 18);
    VIEW_IDS.put(R.id.txt_night, 19);
  }

  public ReminderSettingsBinding(@Nullable DataBindingComponent component, @NonNull View view) {
    // The slot numbers used in the casts below must stay in step with VIEW_IDS and the include
    // slot.
    this(component, view, mapBindings(component, view, 20, INCLUDED_LAYOUTS, VIEW_IDS));
  }

  private ReminderSettingsBinding(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, (LinearLayout)bindings[14], (LinearLayout)bindings[17], (RelativeLayout)bindings[4], (RelativeLayout)bindings[9], (LayoutHeaderBinding)bindings[1], (ImageView)bindings[6], (ImageView)bindings[11], (ImageView)bindings[2], (ImageView)bindings[15], (ImageView)bindings[18], (RadioButton)bindings[5], (RadioButton)bindings[10], (TextView)bindings[8], (TextView)bindings[13], (TextView)bindings[16], (TextView)bindings[19]);
    ViewDataBinding header = this.layoutHeader;
    if (header != null) {
      setContainedBinding(header);
    }

    ((ConstraintLayout)bindings[0]).setTag(null);
    // Storing the binding under the dataBinding tag on the root lets DataBindingUtil find it again
    // from the view.
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    // The header must get the same owner, or its LiveData bindings would not observe.
    this.layoutHeader.setLifecycleOwner(owner);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // No expressions exist here, so the flags are just cleared; the header then evaluates its
      // own.
      this.mDirtyFlags = 0L;
    }

    executeBindingsOn(this.layoutHeader);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }

    // Pending work in the header also counts, so flushing this binding flushes the header too.
    if (this.layoutHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Any nonzero value makes hasPendingBindings true until the next executeBindings clears it.
      this.mDirtyFlags = 2L;
    }

    this.layoutHeader.invalidateAll();
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }

    // Only a whole-object change on local slot 0 is recorded, as bit 1. Every other slot or field
    // id returns false.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
        changed = true;
      }
    }

    return changed;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every variable id as handled without storing the value.
    return true;
  }
}

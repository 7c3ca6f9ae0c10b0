/*
 * Binds the diary editor screen to a DiaryEditorViewModel, filling the title field, title counter,
 * favourite icon, highlight background, mood icon and name, and date and time texts from the
 * model's LiveData values. Each input owns one bit in mDirtyFlags. setViewModel and onFieldChange
 * set those bits and request a rebind. executeBindings then takes a snapshot of the flags, clears
 * them, and recomputes and writes only the views whose masks overlap the snapshot. Title edits
 * flow the other way, through titleWatcher, into the current Diary. The included header binding
 * gets the same lifecycle owner, invalidation, pending check and execution as this binding.
 */
package ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.diary.db.DiaryEditorViewModel;
import app.util.AppUtils;
import app.util.ImageBindingAdapter;

import com.calsanor.writediary.dinotes.R;
import com.calsanor.writediary.dinotes.model.Diary;
import com.calsanor.writediary.dinotes.model.Mood;
import com.calsanor.writediary.dinotes.utils.webview.NestedWebView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class DiaryEditorBinding extends DiaryEditorBindingBase {

  /**
   * Holds the one included layout_header, placed at binding slot 9 inside the root at slot 0.
   * mapBindings uses it to build the nested LayoutHeaderBinding.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
  /**
   * Maps the ids of views that have no binding expression to their slots 10 to 34 in the bindings
   * array.
   */
  @Nullable
  public static final SparseIntArray VIEW_IDS;
  // Writes the edited title back into the diary held by the view model
  public InverseBindingListener titleWatcher = new InverseBindingListener() {
    @Override
    public final void onChange() {
      String text = DiaryEditorBinding.this.edtTitle.getText().toString();
      DiaryEditorViewModel model = DiaryEditorBinding.this.viewModel;
      // Any null along the chain from viewModel to the diary LiveData to its value drops the edit
      // without throwing.
      if (model != null) {
        LiveData<Diary> diaryData = model.diary;
        if (diaryData != null) {
          Diary diary = diaryData.getValue();
          if (diary != null) {
            diary.setTitle(text);
          }
        }
      }
    }
  };
  // Bit set of bindings that still have to be evaluated
  public long mDirtyFlags = -1L;
  @NonNull
  public final ImageView moodIcon;
  @NonNull
  public final TextView moodName;

  static {
    // Size 35 matches the slot count given to mapBindings. Slot 0 is the root, 1 to 8 are the
    // views whose tags are cleared below, 9 is the include, and 10 to 34 come from VIEW_IDS.
    INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(35);
    String[] layouts = new String[]{"layout_header"};
    INCLUDED_LAYOUTS.setIncludes(0, layouts, new int[]{9}, new int[]{R.layout.layout_header});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.layout_diary_1, 10);
    VIEW_IDS.put(R.id.ic_arrow, 11);
    VIEW_IDS.put(R.id.imv_pen, 12);
    VIEW_IDS.put(R.id.line, 13);
    VIEW_IDS.put(R.id.txt_note, 14);
    VIEW_IDS.put(R.id.ln_choose_mood, 15);
    VIEW_IDS.put(R.id.rl_add_activity, 16);
    VIEW_IDS.put(R.id.ln_add_activity, 17);
    VIEW_IDS.put(R.id.ic_add, 18);
    VIEW_IDS.put(R.id.rcv_list_activity, 19);
    VIEW_IDS.put(R.id.ln_choose_time, 20);
    VIEW_IDS.put(R.id.ic_clock, 21);
    VIEW_IDS.put(R.id.ln_choose_date, 22);
    VIEW_IDS.put(R.id.icon_calendar, 23);
    VIEW_IDS.put(R.id.wvContainer, 24);
    VIEW_IDS.put(R.id.rlv_bottom, 25);
    VIEW_IDS.put(R.id.ln_action_bottom, 26);
    VIEW_IDS.put(R.id.hsv_action_bar, 27);
    VIEW_IDS.put(R.id.ll_action_bar_container, 28);
    VIEW_IDS.put(R.id.iv_action, 29);
    VIEW_IDS.put(R.id.iv_action_txt_color, 30);
    VIEW_IDS.put(R.id.iv_action_txt_bg_color, 31);
    VIEW_IDS.put(R.id.iv_action_line_height, 32);
    VIEW_IDS.put(R.id.ic_continue, 33);
    VIEW_IDS.put(R.id.fl_action, 34);
  }

  public DiaryEditorBinding(@Nullable DataBindingComponent component, @NonNull View view) {
    // mapBindings walks the inflated tree once and fills a 35-slot array, which the private
    // constructor casts into typed fields. The slot numbers in those casts must stay in step with
    // VIEW_IDS and the layout's tags.
    this(component, view, mapBindings(component, view, 35, INCLUDED_LAYOUTS, VIEW_IDS));
  }

  private DiaryEditorBinding(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, (EditText)bindings[1], (FrameLayout)bindings[34], (RelativeLayout)bindings[0], (LayoutHeaderBinding)bindings[9], (HorizontalScrollView)bindings[27], (ImageView)bindings[18], (ImageView)bindings[11], (ImageView)bindings[21], (ImageView)bindings[33], (ImageView)bindings[23], (ImageView)bindings[4], (ImageView)bindings[12], (View)bindings[13], (LinearLayout)bindings[28], (LinearLayout)bindings[26], (LinearLayout)bindings[17], (LinearLayout)bindings[15], (LinearLayout)bindings[3], (RecyclerView)bindings[19], (RelativeLayout)bindings[16], (TextView)bindings[2], (TextView)bindings[8], (TextView)bindings[14], (TextView)bindings[7], (NestedWebView)bindings[24]);
    // The tags mapBindings used to find these views are cleared once the views are stored in
    // fields.
    this.edtTitle.setTag(null);
    this.layoutRoot.setTag(null);
    ViewDataBinding header = this.layoutHeader;
    if (header != null) {
      setContainedBinding(header);
    }

    this.imgFavourite.setTag(null);
    this.layoutHighlight.setTag(null);
    // moodIcon and moodName are declared in this class rather than the base, so they can only be
    // assigned from slots 5 and 6 after super returns.
    this.moodIcon = (ImageView)bindings[5];
    this.moodIcon.setTag(null);
    this.moodName = (TextView)bindings[6];
    this.moodName.setTag(null);
    this.txtTitleCount.setTag(null);
    this.txtDate.setTag(null);
    this.txtTime.setTag(null);
    // Storing the binding under the dataBinding tag on the root lets DataBindingUtil find it again
    // from the view.
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Leaves only bit 0x1000, which every view mask in executeBindings includes. The first pass
    // therefore fills every view and installs the title length limit and watcher.
    this.invalidateAll();
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    // LiveData bindings observe only while a lifecycle owner is set, so the header must get the
    // same owner to receive its own LiveData updates.
    this.layoutHeader.setLifecycleOwner(owner);
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean handled;
    // Id 38 is the viewModel variable. Any other id returns false and is ignored.
    if (38 == variableId) {
      this.setViewModel((DiaryEditorViewModel)variable);
      handled = true;
    } else {
      handled = false;
    }

    return handled;
  }

  @Override
  public final void setViewModel(@Nullable DiaryEditorViewModel model) {
    this.viewModel = model;
    synchronized (this) {
      // Bit 0x100 is in every model-derived mask, so replacing the model re-reads all of its
      // LiveData and moves the observers onto the new instances.
      this.mDirtyFlags |= 0x100L;
    }

    this.notifyPropertyChanged(38);
    // This only schedules executeBindings; the views change on the next pass, not here.
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Swapping the flags out under the lock means a change arriving during this pass sets fresh
    // bits and triggers another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    DiaryEditorViewModel model = this.viewModel;
    String title;
    String titleCount;
    Drawable favouriteBackground;
    String timeText;
    String dateText;
    Drawable highlightBackground;
    String moodNameText;
    String moodIconText;
    // The union of the title, favourite, time, highlight and mood masks. When none of them is set,
    // the else branch nulls every value, and the write masks below keep those nulls from reaching
    // the views.
    if ((0x1fbfL & dirtyFlags) != 0L) {
      if ((dirtyFlags & 0x1303L) != 0L) {
        MutableLiveData<Diary> diaryData;
        if (model != null) {
          diaryData = model.diary;
        } else {
          diaryData = null;
        }
        // Registering under local id 0 replaces any observer on a previous model's diary LiveData.
        // Its emissions come back through onFieldChange case 0 as bit 1.
        updateLiveDataRegistration(0, diaryData);
        Diary diary;
        if (diaryData != null) {
          diary = diaryData.getValue();
        } else {
          diary = null;
        }
        // The Diary object itself is observed under id 1. A property change with field id 35 sets
        // only 0x200 and refreshes the title without the LiveData emitting.
        updateRegistration(1, diary);
        if (diary != null) {
          title = diary.getTitle();
        } else {
          title = null;
        }
        // The counter is built from the current title, for example "Hello" gives "(5/40)" and a
        // null title gives "(0/40)". The 40 matches the max length set on edtTitle.
        titleCount = "(" + (title != null ? title.length() : 0) + "/40)";
      } else {
        title = null;
        titleCount = null;
      }

      long favouriteDirty = 0x1104L & dirtyFlags;
      if (favouriteDirty != 0L) {
        MutableLiveData<Boolean> favouriteData;
        if (model != null) {
          favouriteData = model.isFavourite;
        } else {
          favouriteData = null;
        }
        updateLiveDataRegistration(2, favouriteData);
        // safeUnbox turns a null Boolean into false, so a missing model or an unset value shows
        // ic_favourite_false.
        boolean favourite = ViewDataBinding.safeUnbox(favouriteData != null ? favouriteData.getValue() : null);
        if (favouriteDirty != 0L) {
          dirtyFlags |= favourite ? 16384L : 8192L;
        }
        Context context;
        int drawableId;
        if (favourite) {
          context = this.imgFavourite.getContext();
          drawableId = R.drawable.ic_favourite_true;
        } else {
          context = this.imgFavourite.getContext();
          drawableId = R.drawable.ic_favourite_false;
        }
        favouriteBackground = AppCompatResources.getDrawable(context, drawableId);
      } else {
        favouriteBackground = null;
      }

      if ((dirtyFlags & 0x1108L) != 0L) {
        MutableLiveData<Long> timeData;
        if (model != null) {
          timeData = model.timeInMillis;
        } else {
          timeData = null;
        }
        updateLiveDataRegistration(3, timeData);
        Long timeValue;
        if (timeData != null) {
          timeValue = timeData.getValue();
        } else {
          timeValue = null;
        }
        long millis;
        if (timeValue == null) {
          // With no model or no time value, millis falls back to 0, and both texts show the epoch
          // in the default time zone.
          millis = 0L;
        } else {
          millis = timeValue;
        }
        Date date = new Date();
        date.setTime(millis);
        // "hh:mm a" gives 12-hour text with a day-half marker; in an English locale, 14:05 becomes
        // "02:05 PM". A new formatter is built on every pass that touches the time.
        DateFormat format = new SimpleDateFormat("hh:mm a");
        format.setTimeZone(TimeZone.getDefault());
        timeText = format.format(date);
        dateText = AppUtils.DiaryUtils.INSTANCE.formatDate(millis);
      } else {
        dateText = null;
        timeText = null;
      }

      long highlightDirty = dirtyFlags & 0x1120L;
      if (highlightDirty != 0L) {
        MutableLiveData<Boolean> highlightData;
        if (model != null) {
          highlightData = model.isHighlighted;
        } else {
          highlightData = null;
        }
        updateLiveDataRegistration(5, highlightData);
        // As with favourite, a null value counts as not highlighted and selects label_bg_white.
        boolean highlighted = ViewDataBinding.safeUnbox(highlightData != null ? highlightData.getValue() : null);
        if (highlightDirty != 0L) {
          dirtyFlags |= highlighted ? 65536L : 32768L;
        }
        Context context;
        int drawableId;
        if (highlighted) {
          context = this.layoutHighlight.getContext();
          drawableId = R.drawable.background_button_white;
        } else {
          context = this.layoutHighlight.getContext();
          drawableId = R.drawable.label_bg_white;
        }
        highlightBackground = AppCompatResources.getDrawable(context, drawableId);
      } else {
        highlightBackground = null;
      }

      if ((0x1d90L & dirtyFlags) != 0L) {
        MutableLiveData<Mood> moodData;
        if (model != null) {
          moodData = model.mood;
        } else {
          moodData = null;
        }
        updateLiveDataRegistration(7, moodData);
        Mood mood;
        if (moodData != null) {
          mood = moodData.getValue();
        } else {
          mood = null;
        }
        // The Mood is observed under id 4. Field 12 sets 0x400, which only the icon mask includes,
        // and field 18 sets 0x800, which only the name mask includes, so each change touches just
        // one view.
        updateRegistration(4, mood);
        // Each mood value is read only when its own mask is hit. Otherwise it stays null, and the
        // matching write below is skipped by the same mask.
        moodNameText = (dirtyFlags & 0x1990L) != 0L && mood != null ? mood.getName() : null;
        moodIconText = (0x1590L & dirtyFlags) != 0L && mood != null ? mood.getIcon() : null;
      } else {
        moodIconText = null;
        moodNameText = null;
      }
    } else {
      moodIconText = null;
      title = null;
      titleCount = null;
      favouriteBackground = null;
      dateText = null;
      highlightBackground = null;
      timeText = null;
      moodNameText = null;
    }

    if ((0x1000L & dirtyFlags) != 0L) {
      // Runs only on bit 0x1000, which only invalidateAll sets, so the length limit and the
      // inverse title listener are installed once per full refresh rather than on every change.
      TextViewBindingAdapter.setMaxLength(this.edtTitle, 40);
      TextViewBindingAdapter.setTextWatcher(this.edtTitle, null, null, null, this.titleWatcher);
    }

    if ((0x1303L & dirtyFlags) != 0L) {
      // These writes also run on 0x200, the title property change, so an edit made through the
      // Diary shows up without the LiveData emitting.
      TextViewBindingAdapter.setText(this.edtTitle, title);
      TextViewBindingAdapter.setText(this.txtTitleCount, titleCount);
    }

    if ((0x1104L & dirtyFlags) != 0L) {
      this.imgFavourite.setBackground(favouriteBackground);
    }

    if ((dirtyFlags & 0x1120L) != 0L) {
      this.layoutHighlight.setBackground(highlightBackground);
    }

    if ((0x1590L & dirtyFlags) != 0L) {
      ImageBindingAdapter.loadImage(moodIconText, this.moodIcon);
    }

    if ((dirtyFlags & 0x1990L) != 0L) {
      TextViewBindingAdapter.setText(this.moodName, moodNameText);
    }

    if ((dirtyFlags & 0x1108L) != 0L) {
      TextViewBindingAdapter.setText(this.txtDate, dateText);
      TextViewBindingAdapter.setText(this.txtTime, timeText);
    }

    // The header runs after this binding's own views on every pass, even when none of this
    // binding's bits were set.
    executeBindingsOn(this.layoutHeader);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }

    // Pending work in either this binding or the header counts, so callers flushing bindings also
    // flush the header.
    if (this.layoutHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs. Any pending bits are replaced by 0x1000, which every mask
      // already covers.
      this.mDirtyFlags = 4096L;
    }

    this.layoutHeader.invalidateAll();
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration. fieldId
    // 0 means the whole value changed. Returning false reports a change this binding does not
    // track.
    boolean changed = true;
    switch (localFieldId) {
      case 0:
        if (fieldId == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 1L;
          }
        } else if (fieldId == 35) {
          synchronized (this) {
            this.mDirtyFlags |= 0x200L;
          }
        } else {
          changed = false;
        }
        return changed;
      case 1:
        if (fieldId == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 2L;
          }
        } else if (fieldId == 35) {
          synchronized (this) {
            this.mDirtyFlags |= 0x200L;
          }
        } else {
          changed = false;
        }
        return changed;
      case 2:
        if (fieldId == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 4L;
          }
        } else {
          changed = false;
        }
        return changed;
      case 3:
        if (fieldId == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 8L;
          }
        } else {
          changed = false;
        }
        return changed;
      case 4:
        if (fieldId == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 0x10L;
          }
        } else if (fieldId == 12) {
          synchronized (this) {
            this.mDirtyFlags |= 0x400L;
          }
        } else if (fieldId == 18) {
          synchronized (this) {
            this.mDirtyFlags |= 0x800L;
          }
        } else {
          changed = false;
        }
        return changed;
      case 5:
        if (fieldId == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 0x20L;
          }
        } else {
          changed = false;
        }
        return changed;
      case 6:
        if (fieldId == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 0x40L;
          }
        } else {
          changed = false;
        }
        return changed;
      case 7:
        if (fieldId == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 0x80L;
          }
        } else {
          changed = false;
        }
        return changed;
      default:
        return false;
    }
  }
}

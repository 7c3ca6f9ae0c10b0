/*
 * Binds the year calendar screen. The constructor maps 39 slots, including an included header and
 * an included ads shimmer layout, and the view model's selectedTime and yearText LiveData fill
 * txtDate and txtYear. setYearViewModel and LiveData change reports set bits in dirtyFlags.
 * executeBindings then takes those bits, re-registers and re-reads only the LiveData whose mask is
 * hit, updates the matching text, and flushes both included bindings. setLifecycleOwner,
 * hasPendingBindings and invalidateAll each also forward to the two included bindings.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.writediary.dinotes.R;
import com.emilsjolander.components.sticky.StickyScrollView;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.util.AppUtils;
import app.diary.db.DiaryListViewModel;

public final class YearCalendarBinding extends BaseYearCalendarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    @Nullable
    public final AdsShimmerBinding shimmerAdsBinding;
    // 1: header, 2: selected time, 4: year text, 8: view model, 16: full rebind
    public long dirtyFlags;
    @NonNull
    public final TextView txtYear;

    public YearCalendarBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 39 slots: slot 0 is the root, slots 1 to 5 are tagged or included views, and slots 6 to
        // 38 come from VIEW_IDS.
        this(component, root, ViewDataBinding.mapBindings(component, root, 39, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private YearCalendarBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        super(component, root, (LinearLayout)bindings[33], (ImageView)bindings[22], (ImageView)bindings[23], (LinearLayout)bindings[7], (LinearLayout)bindings[28], (CardView)bindings[32], (FrameLayout)bindings[31], (FrameLayout)bindings[24], (LayoutHeaderBinding)bindings[4], (ImageView)bindings[9], (ImageView)bindings[20], (ImageView)bindings[27], (ImageView)bindings[16], (ImageView)bindings[14], (LinearLayout)bindings[15], (LinearLayout)bindings[13], (LinearLayout)bindings[36], (LinearLayout)bindings[37], (LinearLayout)bindings[26], (RecyclerView)bindings[11], (RecyclerView)bindings[35], (RecyclerView)bindings[29], (StickyScrollView)bindings[18], (LinearLayout)bindings[34], (ShimmerFrameLayout)bindings[2], (TextView)bindings[1], (TextView)bindings[8], (View)bindings[30], (RecyclerView)bindings[38]);
        dirtyFlags = -1L;
        // Links the header to this binding as its container, so rebinds it requests are
        // coordinated here.
        ViewDataBinding header = headerBinding;
        if (header != null) {
            setContainedBinding(header);
        }
        ((RelativeLayout)bindings[0]).setTag(null);
        shimmerAdsBinding = (AdsShimmerBinding)bindings[5];
        AdsShimmerBinding adsShimmerBinding = shimmerAdsBinding;
        if (adsShimmerBinding != null) {
            setContainedBinding(adsShimmerBinding);
        }
        txtYear = (TextView)bindings[3];
        // The views in slots 0 to 3 were found by layout tag, and their tags are cleared once
        // mapping is done.
        txtYear.setTag(null);
        shimmerLayout.setTag(null);
        txtDate.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 16, so the first pass registers both LiveData and fills both texts.
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner so they can observe their own LiveData.
        headerBinding.setLifecycleOwner(lifecycleOwner);
        shimmerAdsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object obj) {
        // Id 38 is the view model variable; other ids return false.
        if (38 == variableId) {
            setYearViewModel((DiaryListViewModel) obj);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change flagged during this pass
            // starts another pass rather than being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DiaryListViewModel viewModel = this.viewModel;
        String txtMonthtoString = null;
        String yearString = null;
        // 31 covers all five bits. With only bit 1 set (a header change), neither inner mask
        // matches, and only the included bindings are flushed.
        if ((31 & dirty) != 0) {
            // 26 is bits 2, 8 and 16: the selected time changed, the view model was replaced, or a
            // full rebind was asked for.
            if ((dirty & 26) != 0) {
                MutableLiveData mutableLiveData2 = null;
                if (viewModel != null) {
                    mutableLiveData2 = viewModel.selectedTime;
                }
                // Slot 1 is the one onFieldChange() maps to dirty bit 2. A null view model passes null and
                // drops any earlier observation on that slot.
                updateLiveDataRegistration(1, mutableLiveData2);
                Long time = mutableLiveData2 != null ? (Long) mutableLiveData2.getValue() : null;
                // A null view model or an unset value becomes 0 before formatting.
                String monthYear = AppUtils.DiaryUtils.INSTANCE.getDateLabel(5, time == null ? 0 : time.longValue());
                txtMonthtoString = monthYear;
            }
            // 28 is bits 4, 8 and 16: the year text changed, the view model was replaced, or a
            // full rebind was asked for. Example: dirty 4 updates txtYear but not txtDate.
            if ((dirty & 28) != 0) {
                MutableLiveData mutableLiveData = viewModel != null ? viewModel.yearText : null;
                // Slot 2 is the one onFieldChange() maps to dirty bit 4.
                updateLiveDataRegistration(2, mutableLiveData);
                // Stays null when there is no view model or no value, and setText then receives
                // null.
                yearString = (String) (mutableLiveData != null ? mutableLiveData.getValue() : null);
            }
        }
        // The write uses the same 28 mask as the read, so txtYear only changes on passes that
        // actually re-read yearText.
        if ((28 & dirty) != 0) {
            TextViewBindingAdapter.setText(txtYear, yearString);
        }
        // Same pairing of the 26 mask with txtDate.
        if ((26 & dirty) != 0) {
            TextViewBindingAdapter.setText(txtDate, txtMonthtoString);
        }
        // The included bindings are flushed on every pass, after this binding's own texts.
        executeBindingsOn(headerBinding);
        executeBindingsOn(shimmerAdsBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (shimmerAdsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is the full-rebind bit and covers both text masks. The included bindings are
            // invalidated too.
            dirtyFlags = 16;
        }
        headerBinding.invalidateAll();
        shimmerAdsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int i) {
        boolean onFieldChange = false;
        // Slot 2 is yearText, slot 1 is selectedTime and slot 0 is the header. Field id 0 sets
        // bits 4, 2 and 1 respectively, and any other id returns false.
        switch (localFieldId) {
            case 2:
                MutableLiveData mutableLiveData = (MutableLiveData) o;
                if (i == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4;
                        return true;
                    }
                }
                return onFieldChange;
            case 1:
                MutableLiveData mutableLiveData2 = (MutableLiveData) o;
                if (i == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2;
                        return true;
                    }
                }
                return onFieldChange;
            case 0:
                LayoutHeaderBinding layoutHeaderBinding = (LayoutHeaderBinding) o;
                if (i == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                        return true;
                    }
                }
                return onFieldChange;
            default:
                return false;
        }
    }

    @Override
    public final void setYearViewModel(@Nullable DiaryListViewModel diaryListViewModel) {
        viewModel = diaryListViewModel;
        synchronized (this) {
            // Bit 8 is in both 26 and 28, so the next pass re-registers and re-reads both LiveData
            // from the new model.
            dirtyFlags |= 8;
        }
        // Property change listeners for id 38 are told before the rebind is requested.
        notifyPropertyChanged(38);
        requestRebind();
    }

    static {
        // Size 39 matches the slot count. Index 0, the root, includes layout_header into slot 4,
        // and index 2, the shimmer layout, includes item_shimmer_ads_150dp into slot 5.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(39);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"layout_header"}, new int[]{4}, new int[]{R.layout.layout_header});
        INCLUDED_LAYOUTS.setIncludes(2, new String[]{"item_shimmer_ads_150dp"}, new int[]{5}, new int[]{R.layout.item_shimmer_ads_150dp});
        // Each view id maps to its slot, from 6 to 38.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.layout_year_top, 6);
        VIEW_IDS.put(R.id.btn_show_year, 7);
        VIEW_IDS.put(R.id.txt_show_year, 8);
        VIEW_IDS.put(R.id.ic_down_choose, 9);
        VIEW_IDS.put(R.id.layout_recyclerView, 10);
        VIEW_IDS.put(R.id.month_recyclerView, 11);
        VIEW_IDS.put(R.id.line1, 12);
        VIEW_IDS.put(R.id.imv_previous, 13);
        VIEW_IDS.put(R.id.img_previous, 14);
        VIEW_IDS.put(R.id.imv_forward, 15);
        VIEW_IDS.put(R.id.img_forward, 16);
        VIEW_IDS.put(R.id.llMargin, 17);
        VIEW_IDS.put(R.id.root_sticky, 18);
        VIEW_IDS.put(R.id.line2, 19);
        VIEW_IDS.put(R.id.ic_noun_activity, 20);
        VIEW_IDS.put(R.id.llSwitch, 21);
        VIEW_IDS.put(R.id.btn_1, 22);
        VIEW_IDS.put(R.id.btn_2, 23);
        VIEW_IDS.put(R.id.frameLayout_status, 24);
        VIEW_IDS.put(R.id.rlAds, 25);
        VIEW_IDS.put(R.id.lnAdsNative, 26);
        VIEW_IDS.put(R.id.ic_noun_number, 27);
        VIEW_IDS.put(R.id.btn_today, 28);
        VIEW_IDS.put(R.id.rcv_list_mood, 29);
        VIEW_IDS.put(R.id.view, 30);
        VIEW_IDS.put(R.id.fl_header, 31);
        VIEW_IDS.put(R.id.card_header, 32);
        VIEW_IDS.put(R.id.ads_banner, 33);
        VIEW_IDS.put(R.id.sample_circle_no_entries, 34);
        VIEW_IDS.put(R.id.rcv_list_diary, 35);
        VIEW_IDS.put(R.id.layout_cover, 36);
        VIEW_IDS.put(R.id.layout_year, 37);
        VIEW_IDS.put(R.id.year_recyclerView, 38);
    }
}

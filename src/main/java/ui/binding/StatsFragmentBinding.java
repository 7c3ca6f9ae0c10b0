/*
 * Binds the stats screen to a StatsViewModel: a seven-day strip of icons and labels, a date range
 * text and a subtitle, plus two included layouts for a header and an ad shimmer. The constructor
 * maps 46 view slots, attaches the included bindings as children and ends with invalidateAll.
 * executeBindings snapshots the dirty bits and re-registers the three LiveData fields under local
 * ids 0, 1 and 3. It computes values for each group whose mask is hit, writes only those groups,
 * then runs both included bindings. onFieldChange turns LiveData callbacks into dirty bits, while
 * setViewModel, invalidateAll and setLifecycleOwner widen the pending work or pass it on to the
 * children.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.diary.db.StatsViewModel;
import app.util.AppResources;
import app.util.AppUtils;

import com.calsanor.writediary.dinotes.R;
import com.calsanor.writediary.dinotes.model.DayDiary;
import com.emilsjolander.components.sticky.StickyScrollView;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Calendar;
import java.util.List;

/**
 * Binds the stats screen to a StatsViewModel. Dirty bits: 0x1 dayDiaryList, 0x2 subtitle, 0x4
 * header, 0x8 selectedTime, 0x10 the view model itself, 0x20 the full rebind from invalidateAll(). All reads
 * and writes of dirtyFlags happen under this object's lock.
 */
public final class StatsFragmentBinding extends StatsFragmentBindingBase {
    /**
     * Slot 1 includes layout_header and slot 17 includes item_shimmer_ads_150dp. mapBindings
     * creates their bindings in slots 19 and 20, which the constructor reads as header and
     * adsShimmerBinding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views looked up by id only; they fill slots 21 to 45 of the 46-slot array.
     */
    @Nullable
    public static final SparseIntArray SPARSE_VIEW_IDS;
    public long dirtyFlags;
    @NonNull
    public final TextView textStatValue1;
    @NonNull
    public final TextView textStatValue2;
    @NonNull
    public final TextView textStatValue3;
    @Nullable
    public final AdsShimmerBinding adsShimmerBinding;
    @NonNull
    public final TextView textStatValue4;
    @NonNull
    public final TextView textStatValue5;
    @NonNull
    public final TextView textStatValue6;
    @NonNull
    public final TextView textStatValue7;

    static {
        // 46 slots in total: 0 is the root layout, 1 to 18 are the views set up in the
        // constructor, 19 and 20 hold the included bindings, and 21 to 45 come from
        // SPARSE_VIEW_IDS. Changing an index here means changing the matching cast.
        IncludedLayouts includedLayouts = new IncludedLayouts(46);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"layout_header"}, new int[]{19}, new int[]{R.layout.layout_header});
        INCLUDES.setIncludes(17, new String[]{"item_shimmer_ads_150dp"}, new int[]{20}, new int[]{R.layout.item_shimmer_ads_150dp});
        SparseIntArray sparseIntArray = new SparseIntArray();
        SPARSE_VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.line1, 21);
        SPARSE_VIEW_IDS.put(R.id.imv_previous, 22);
        SPARSE_VIEW_IDS.put(R.id.img_previous, 23);
        SPARSE_VIEW_IDS.put(R.id.imv_forward, 24);
        SPARSE_VIEW_IDS.put(R.id.img_forward, 25);
        SPARSE_VIEW_IDS.put(R.id.llMargin, 26);
        SPARSE_VIEW_IDS.put(R.id.scroll_view, 27);
        SPARSE_VIEW_IDS.put(R.id.line2, 28);
        SPARSE_VIEW_IDS.put(R.id.ic_goal, 29);
        SPARSE_VIEW_IDS.put(R.id.line3, 30);
        SPARSE_VIEW_IDS.put(R.id.rlAds, 31);
        SPARSE_VIEW_IDS.put(R.id.lnAdsNative, 32);
        SPARSE_VIEW_IDS.put(R.id.line4, 33);
        SPARSE_VIEW_IDS.put(R.id.ic_activity_count, 34);
        SPARSE_VIEW_IDS.put(R.id.btn_today, 35);
        SPARSE_VIEW_IDS.put(R.id.rl_activities, 36);
        SPARSE_VIEW_IDS.put(R.id.sample_circle_no_activity, 37);
        SPARSE_VIEW_IDS.put(R.id.rcv_list_activity, 38);
        SPARSE_VIEW_IDS.put(R.id.view, 39);
        SPARSE_VIEW_IDS.put(R.id.fl_header, 40);
        SPARSE_VIEW_IDS.put(R.id.card_header, 41);
        SPARSE_VIEW_IDS.put(R.id.ads_banner, 42);
        SPARSE_VIEW_IDS.put(R.id.sample_circle_no_entries, 43);
        SPARSE_VIEW_IDS.put(R.id.rcv_fragment_stats, 44);
        SPARSE_VIEW_IDS.put(R.id.line_bottom, 45);
    }

    public StatsFragmentBinding(@Nullable
                                DataBindingComponent component,
                                @NonNull
                                View view) {
        this(
                component,
                view,
                ViewDataBinding.mapBindings(component, view, 46, INCLUDES, SPARSE_VIEW_IDS)
        );
    }

    private StatsFragmentBinding(@Nullable
                                 DataBindingComponent component,
                                 @NonNull
                                 View view,
                                 Object[] bindings) {
        super(
                component,
                view,
                (LinearLayout) bindings[42],
                (LinearLayout) bindings[35],
                (CardView) bindings[41],
                (FrameLayout) bindings[40],
                (LayoutHeaderBinding) bindings[19],
                (ImageView) bindings[34],
                (ImageView) bindings[29],
                (ImageView) bindings[25],
                (ImageView) bindings[14],
                (ImageView) bindings[6],
                (ImageView) bindings[23],
                (ImageView) bindings[16],
                (ImageView) bindings[4],
                (ImageView) bindings[12],
                (ImageView) bindings[8],
                (ImageView) bindings[10],
                (LinearLayout) bindings[24],
                (LinearLayout) bindings[22],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[32],
                (RecyclerView) bindings[44],
                (RecyclerView) bindings[38],
                (LinearLayout) bindings[37],
                (LinearLayout) bindings[43],
                (StickyScrollView) bindings[27],
                (ShimmerFrameLayout) bindings[17],
                (TextView) bindings[2],
                (TextView) bindings[18],
                (View) bindings[39]
        );
        // All bits stay set until invalidateAll() replaces them with 0x20.
        dirtyFlags = -1L;
        // Link the included header binding back to this binding
        if (header != null) {
            setContainedBinding(header);
        }
        imgDay5.setTag(null);
        imgDay1.setTag(null);
        imgDay6.setTag(null);
        imgDay0.setTag(null);
        imgDay4.setTag(null);
        imgDay2.setTag(null);
        imgDay3.setTag(null);
        llHeaderContainer.setTag(null);
        // Slot 0 is the root view, and its tag is cleared like those of the other bound views.
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);
        TextView textView = (TextView) bindings[11];
        textStatValue1 = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[13];
        textStatValue2 = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) bindings[15];
        textStatValue3 = textView3;
        textView3.setTag(null);
        // Slot 20 holds the binding created for the include in slot 17, and it is attached as a
        // child only when present.
        adsShimmerBinding = (AdsShimmerBinding) bindings[20];
        if (adsShimmerBinding != null) {
            setContainedBinding(adsShimmerBinding);
        }
        TextView textView4 = (TextView) bindings[3];
        textStatValue4 = textView4;
        textView4.setTag(null);
        TextView textView5 = (TextView) bindings[5];
        textStatValue5 = textView5;
        textView5.setTag(null);
        TextView textView6 = (TextView) bindings[7];
        textStatValue6 = textView6;
        textView6.setTag(null);
        TextView textView7 = (TextView) bindings[9];
        textStatValue7 = textView7;
        textView7.setTag(null);
        shimmerAds.setTag(null);
        tvDateRange.setTag(null);
        tvSubtitle.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after header and adsShimmerBinding are assigned, since invalidateAll calls into
        // both of them.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l;

        synchronized (this) {
            // Take the pending bits and clear them under the lock. A change reported while this
            // pass runs then sets a fresh bit and triggers another pass instead of being lost.
            l = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Read once so the whole pass uses a single view model. With a null one, names and
        // subtitle stay null, every day shows ic_target and the date range is built from time 0.
        StatsViewModel statsViewModel = viewModel;

        Drawable drawable5 = null;
        String name5 = null;
        Drawable drawable6 = null;
        String name6 = null;
        String subtitle = null;
        String timeRange = null;
        String name1 = null;
        Drawable drawable1 = null;
        String name0 = null;
        Drawable drawable0 = null;
        String name4 = null;
        Drawable drawable4 = null;
        String name2 = null;
        Drawable drawable2 = null;
        String name3 = null;
        Drawable drawable3 = null;

        // 0x3B is 0x1, 0x2, 0x8, 0x10 and 0x20. The header bit 0x4 is left out, so a header-only
        // change computes nothing here and only reaches executeBindingsOn(header) at the end.
        if ((l & 0x3B) != 0) {

            // 0x31 means the day list changed, the view model changed, or a full rebind is due.
            if ((l & 0x31) != 0) {

                MutableLiveData<List<DayDiary>> dayDiaries =
                        statsViewModel != null ? statsViewModel.getDayDiaryList() : null;

                // Local field ids 0, 1 and 3 must match the cases in onFieldChange(), which map them back to
                // bits 0x1, 0x2 and 0x8.
                updateLiveDataRegistration(0, dayDiaries);

                // Null when the LiveData holds no value yet; then all seven days stay empty.
                List<DayDiary> list = dayDiaries != null ? dayDiaries.getValue() : null;

                DayDiary d3 = null, d1 = null, d5 = null;
                DayDiary d4 = null, d2 = null, d0 = null, d6 = null;

                // A non-null list must hold at least seven entries. Indices 0 to 6 are read
                // without a size check, and List.get throws for a missing index.
                if (list != null) {
                    d3 = list.get(3);
                    d1 = list.get(1);
                    d5 = list.get(5);
                    d4 = list.get(4);
                    d2 = list.get(2);
                    d0 = list.get(0);
                    d6 = list.get(6);
                }

                // A null entry counts as a day without a diary and gives a null label.
                boolean dd3 = false;
                if (d3 != null) {
                    name3 = d3.getName();
                    dd3 = d3.getHasDiary();
                }
                // Adds one of a pair of bits to the local snapshot only: day 3 adds 0x800 when it
                // has a diary and 0x400 when not. Each day below has its own pair, and dirtyFlags
                // itself is not touched.
                if ((l & 0x31) != 0) l |= dd3 ? 0x800L : 0x400L;

                boolean dd1 = false;
                if (d1 != null) {
                    name1 = d1.getName();
                    dd1 = d1.getHasDiary();
                }
                if ((l & 0x31) != 0) l |= dd1 ? 0x20000L : 0x10000L;

                boolean dd5 = false;
                if (d5 != null) {
                    dd5 = d5.getHasDiary();
                    name5 = d5.getName();
                }
                if ((l & 0x31) != 0) l |= dd5 ? 0x80L : 0x40L;

                boolean dd4 = false;
                if (d4 != null) {
                    name4 = d4.getName();
                    dd4 = d4.getHasDiary();
                }
                if ((l & 0x31) != 0) l |= dd4 ? 0x80000L : 0x40000L;

                boolean dd2 = false;
                if (d2 != null) {
                    dd2 = d2.getHasDiary();
                    name2 = d2.getName();
                }
                if ((l & 0x31) != 0) l |= dd2 ? 0x2000L : 0x1000L;

                boolean dd0 = false;
                if (d0 != null) {
                    name0 = d0.getName();
                    dd0 = d0.getHasDiary();
                }
                if ((l & 0x31) != 0) l |= dd0 ? 0x8000L : 0x4000L;

                boolean dd6 = false;
                if (d6 != null) {
                    dd6 = d6.getHasDiary();
                    name6 = d6.getName();
                }
                if ((l & 0x31) != 0) l |= dd6 ? 0x200L : 0x100L;

                // A day with a diary gets ic_target_2 and any other day gets ic_target, each
                // loaded with its own image view's context.
                drawable5 = dd5
                        ? AppCompatResources.getDrawable(imgDay5.getContext(), R.drawable.ic_target_2)
                        : AppCompatResources.getDrawable(imgDay5.getContext(), R.drawable.ic_target);

                drawable4 = dd4
                        ? AppCompatResources.getDrawable(imgDay4.getContext(), R.drawable.ic_target_2)
                        : AppCompatResources.getDrawable(imgDay4.getContext(), R.drawable.ic_target);

                drawable2 = dd2
                        ? AppCompatResources.getDrawable(imgDay2.getContext(), R.drawable.ic_target_2)
                        : AppCompatResources.getDrawable(imgDay2.getContext(), R.drawable.ic_target);

                drawable1 = dd1
                        ? AppCompatResources.getDrawable(imgDay1.getContext(), R.drawable.ic_target_2)
                        : AppCompatResources.getDrawable(imgDay1.getContext(), R.drawable.ic_target);

                drawable3 = dd3
                        ? AppCompatResources.getDrawable(imgDay3.getContext(), R.drawable.ic_target_2)
                        : AppCompatResources.getDrawable(imgDay3.getContext(), R.drawable.ic_target);

                // drawable6 takes day 0's state and drawable0 takes day 6's. The setters below
                // cross them back, imgDay0 receiving drawable6 and imgDay6 receiving drawable0, so
                // each image still shows its own day.
                drawable6 = dd0
                        ? AppCompatResources.getDrawable(imgDay0.getContext(), R.drawable.ic_target_2)
                        : AppCompatResources.getDrawable(imgDay0.getContext(), R.drawable.ic_target);

                drawable0 = dd6
                        ? AppCompatResources.getDrawable(imgDay6.getContext(), R.drawable.ic_target_2)
                        : AppCompatResources.getDrawable(imgDay6.getContext(), R.drawable.ic_target);
            }

            // 0x32 means the filter title changed, the view model changed, or a full rebind is
            // due.
            if ((l & 0x32) != 0) {

                MutableLiveData<String> live =
                        statsViewModel != null ? statsViewModel.getFilterTitle() : null;

                updateLiveDataRegistration(1, live);

                if (live != null) subtitle = live.getValue();
            }

            // 0x38 means the selected time changed, the view model changed, or a full rebind is
            // due.
            if ((l & 0x38) != 0) {

                MutableLiveData<Long> live2 =
                        statsViewModel != null ? statsViewModel.getSelectedTime() : null;

                updateLiveDataRegistration(3, live2);

                Long value2 = live2 != null ? live2.getValue() : null;
                // A missing view model, LiveData or value all fall back to time 0, so a range is
                // still computed and shown.
                long t = value2 != null ? value2 : 0L;
                // Start and end are both taken with the same first argument 1 and the same time t.
                Calendar start = AppUtils.DiaryUtils.INSTANCE.getPeriodStart(1, t);
                Calendar end = AppUtils.DiaryUtils.INSTANCE.getPeriodEnd(1, t);
                String s0 = AppUtils.DiaryUtils.INSTANCE.getDateLabel(0, start.getTimeInMillis());
                String s3 = AppUtils.DiaryUtils.INSTANCE.getDateLabel(3, start.getTimeInMillis());
                String e0 = AppUtils.DiaryUtils.INSTANCE.getDateLabel(0, end.getTimeInMillis());
                String e3 = AppUtils.DiaryUtils.INSTANCE.getDateLabel(3, end.getTimeInMillis());

                // Each end joins its kind-3 label, a slash and its kind-0 label. With start labels
                // "A" for kind 3 and "B" for kind 0 the start reads "A/B", and under right-to-left
                // layout the parts swap to "B/A".
                String text1 = s3 + "/" + s0;
                String text2 = e3 + "/" + e0;

                if (AppResources.isRtl()) {
                    text1 = s0 + "/" + s3;
                    text2 = e0 + "/" + e3;
                }

                // The two ends are joined with " - ", for example "A/B - C/D".
                timeRange = text1 + " - " + text2;
            }
        }

        // The write masks 0x31, 0x32 and 0x38 all lie inside 0x3B. A group is therefore written
        // only in a pass where its values were computed above; otherwise its locals would still be
        // null.
        if ((l & 0x31) != 0) {

            imgDay5.setImageDrawable(drawable5);
            imgDay1.setImageDrawable(drawable1);
            imgDay6.setImageDrawable(drawable0);
            imgDay0.setImageDrawable(drawable6);
            imgDay4.setImageDrawable(drawable4);
            imgDay2.setImageDrawable(drawable2);
            imgDay3.setImageDrawable(drawable3);

            // Text views follow list positions out of order: textStatValue1 to textStatValue3 get
            // days 4, 5 and 6, and textStatValue4 to textStatValue7 get days 0 to 3.
            TextViewBindingAdapter.setText(textStatValue1, name4);
            TextViewBindingAdapter.setText(textStatValue2, name5);
            TextViewBindingAdapter.setText(textStatValue3, name6);
            TextViewBindingAdapter.setText(textStatValue4, name0);
            TextViewBindingAdapter.setText(textStatValue5, name1);
            TextViewBindingAdapter.setText(textStatValue6, name2);
            TextViewBindingAdapter.setText(textStatValue7, name3);
        }

        if ((l & 0x38) != 0) {
            TextViewBindingAdapter.setText(tvDateRange, timeRange);
        }

        if ((l & 0x32) != 0) {
            TextViewBindingAdapter.setText(tvSubtitle, subtitle);
        }

        // Both included bindings run on every pass whatever bits are set, which is how a
        // header-only change (0x4) reaches the header.
        executeBindingsOn(header);
        executeBindingsOn(adsShimmerBinding);
    }

    /**
     * Setting 0x20 replaces all pending bits and matches every mask in executeBindings(), so the next pass
     * rebinds every group; both included bindings are reset as well.
     */
    @Override
    public final void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 32;
        }

        // Both included bindings are called directly here, so they must be non-null whenever this
        // runs.
        header.invalidateAll();
        adsShimmerBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock and the children outside it. Either source of
            // pending work makes the whole binding pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return adsShimmerBinding.hasPendingBindings();
    }

    // Marks the dirty bit of an observed field when it reports a change of all its properties
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {

            case 0: {
                MutableLiveData<List<DayDiary>> data = (MutableLiveData<List<DayDiary>>) object;

                // Returning true tells the library that a bit was set and a rebind is needed;
                // false leaves the flags unchanged.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }

                return false;
            }

            case 1: {
                MutableLiveData<String> data = (MutableLiveData<String>) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }

                return false;
            }

            case 2: {
                LayoutHeaderBinding h = (LayoutHeaderBinding) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }

                return false;
            }

            case 3: {
                MutableLiveData<Long> data = (MutableLiveData<Long>) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }

                return false;
            }
        }

        // Any local id outside 0 to 3 is not handled and returns false.
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // The base class receives the owner first, then both included bindings do. LiveData
        // observed by the children then follows the same lifecycle.
        super.setLifecycleOwner(owner);

        header.setLifecycleOwner(owner);
        adsShimmerBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {

        boolean result = true;

        // 38 is the view model's variable id, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false.
        if (38 == variableId) {
            setViewModel((StatsViewModel) object);
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Bit 0x10 is in all three masks of executeBindings(), so a new view model rebinds every group and
     * re-registers its LiveData fields on the next pass.
     */
    @Override
    public final void setViewModel(@Nullable StatsViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 0x10;
        }

        notifyPropertyChanged(38);

        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls in a row share one pass.
        requestRebind();
    }
}

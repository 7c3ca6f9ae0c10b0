/*
 * Holds the views of the weekly stats screen and its StatsViewModel. Each view arrives once
 * through the constructor, and many are then stored twice by chained assignment: under the
 * layout's name and under the name the stats screen reads, so both fields point at one object. The
 * seven day markers get a weekday alias matched by the number in their name, not by the order they
 * are declared in. The view model is stored only through the abstract setViewModel and returned by
 * getViewModel, which gives null until then.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.diary.db.StatsViewModel;
import com.emilsjolander.components.sticky.StickyScrollView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The binding of fragment_stats, the weekly stats: the week's range and day markers, the count of
 * diaries per activity and the week's diaries.
 */
public abstract class StatsFragmentBindingBase extends ViewDataBinding {
    @NonNull public final LinearLayout adsBanner;
    @NonNull public final LinearLayout btnToday;
    @NonNull public final CardView cardHeader;
    @NonNull public final FrameLayout flHeader;
    /**
     * Nested binding of the included header, also stored as headerBinding.
     */
    @NonNull public final LayoutHeaderBinding header;
    @NonNull public final ImageView icActivityCount;
    @NonNull public final ImageView icGoal;
    @NonNull public final ImageView imgForward;
    /**
     * The day markers are declared out of order; the constructor pairs each with a weekday alias
     * by the number in its name.
     */
    @NonNull public final ImageView imgDay5;
    @NonNull public final ImageView imgDay1;
    @NonNull public final ImageView imgPrevious;
    @NonNull public final ImageView imgDay6;
    @NonNull public final ImageView imgDay0;
    @NonNull public final ImageView imgDay4;
    @NonNull public final ImageView imgDay2;
    @NonNull public final ImageView imgDay3;
    @NonNull public final LinearLayout imvForward;
    @NonNull public final LinearLayout imvPrevious;
    @NonNull public final LinearLayout llHeaderContainer;
    @NonNull public final LinearLayout lnAdsNative;
    @NonNull public final RecyclerView rcvFragmentStats;
    @NonNull public final RecyclerView rcvListActivity;
    @NonNull public final LinearLayout sampleCircleNoActivity;
    @NonNull public final LinearLayout sampleCircleNoEntries;
    @NonNull public final StickyScrollView scrollView;
    @NonNull public final ShimmerFrameLayout shimmerAds;
    @NonNull public final TextView tvDateRange;
    @NonNull public final TextView tvSubtitle;
    /**
     * A plain View, also stored as dayLabel.
     */
    @NonNull public final View view;

    /** The names the stats screen reads its views by. */
    @NonNull public final RecyclerView diaryRecycler;
    @NonNull public final RecyclerView countRecycler;
    @NonNull public final ShimmerFrameLayout shimmerHomeAds;
    @NonNull public final LinearLayout btnNext;
    @NonNull public final LinearLayout btnDelete;
    @NonNull public final LinearLayout confirmButton;
    @NonNull public final LayoutHeaderBinding headerBinding;
    /**
     * One declaration for seven weekday aliases; each takes its view from the imgDay field with
     * the matching number, counting from Sunday as 0.
     */
    @NonNull public final ImageView imgSun, imgMon, imgTue, imgWeb, imgThu, imgFri, imgSat;
    @NonNull public final LinearLayout emptyListView;
    @NonNull public final LinearLayout noDataView;
    @NonNull public final View dayLabel;

    @Bindable
    @Nullable
    protected StatsViewModel viewModel;

    protected StatsFragmentBindingBase(Object component, View root, LinearLayout adsBanner, LinearLayout btnToday,
            CardView cardHeader, FrameLayout flHeader, LayoutHeaderBinding header, ImageView icActivityCount,
            ImageView icGoal, ImageView imgForward, ImageView imgDay5, ImageView imgDay1, ImageView imgPrevious,
            ImageView imgDay6, ImageView imgDay0, ImageView imgDay4, ImageView imgDay2, ImageView imgDay3,
            LinearLayout imvForward, LinearLayout imvPrevious, LinearLayout llHeaderContainer,
            LinearLayout lnAdsNative, RecyclerView rcvFragmentStats, RecyclerView rcvListActivity,
            LinearLayout sampleCircleNoActivity, LinearLayout sampleCircleNoEntries, StickyScrollView scrollView,
            ShimmerFrameLayout shimmerAds, TextView tvDateRange, TextView tvSubtitle, View view) {
        // Four observable local fields are tracked.
        super(component, root, 4);
        // From here on, each a = b = arg line gives one view two names; since both fields are
        // final, neither can later point elsewhere.
        this.adsBanner = this.noDataView = adsBanner;
        this.btnToday = this.confirmButton = btnToday;
        this.cardHeader = cardHeader;
        this.flHeader = flHeader;
        this.header = this.headerBinding = header;
        this.icActivityCount = icActivityCount;
        this.icGoal = icGoal;
        this.imgForward = imgForward;
        this.imgDay5 = this.imgFri = imgDay5;
        this.imgDay1 = this.imgMon = imgDay1;
        this.imgPrevious = imgPrevious;
        this.imgDay6 = this.imgSat = imgDay6;
        // imgDay0 becomes imgSun, so Sunday is day 0 and Saturday, imgDay6, is day 6; imgDay3, for
        // example, is imgWeb, the fourth day.
        this.imgDay0 = this.imgSun = imgDay0;
        this.imgDay4 = this.imgThu = imgDay4;
        this.imgDay2 = this.imgTue = imgDay2;
        this.imgDay3 = this.imgWeb = imgDay3;
        this.imvForward = this.btnDelete = imvForward;
        this.imvPrevious = this.btnNext = imvPrevious;
        this.llHeaderContainer = llHeaderContainer;
        this.lnAdsNative = lnAdsNative;
        // The list the screen reads as diaryRecycler; the other list, rcvListActivity, is read as
        // countRecycler.
        this.rcvFragmentStats = this.diaryRecycler = rcvFragmentStats;
        this.rcvListActivity = this.countRecycler = rcvListActivity;
        this.sampleCircleNoActivity = sampleCircleNoActivity;
        this.sampleCircleNoEntries = this.emptyListView = sampleCircleNoEntries;
        this.scrollView = scrollView;
        this.shimmerAds = this.shimmerHomeAds = shimmerAds;
        this.tvDateRange = tvDateRange;
        this.tvSubtitle = tvSubtitle;
        this.view = this.dayLabel = view;
    }

    /**
     * Abstract, so the concrete binding stores viewModel and schedules a rebind; getViewModel
     * returns null before this is called.
     */
    public abstract void setViewModel(@Nullable StatsViewModel viewModel);

    @Nullable
    public StatsViewModel getViewModel() {
        return viewModel;
    }
}

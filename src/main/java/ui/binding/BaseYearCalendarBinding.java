/*
 * Gives typed access to the status screen's views, supplied once by a concrete subclass, and to
 * its DiaryListViewModel. Most views are stored twice, under the layout's field name and under a
 * second name the screen reads, and both fields point at one object. The model goes in through
 * setViewModel, which forwards to the subclass's setYearViewModel, and comes back out through
 * getViewModel from the bindable viewModel field.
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

import app.diary.db.DiaryListViewModel;
import com.emilsjolander.components.sticky.StickyScrollView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The binding of fragment_status, the mood status of a month: the month and year pickers, the
 * mood counts, the charts' buttons and the month's diaries.
 */
public abstract class BaseYearCalendarBinding extends ViewDataBinding {
    @NonNull public final LinearLayout adsBanner;
    @NonNull public final ImageView btn1;
    @NonNull public final ImageView btn2;
    @NonNull public final LinearLayout btnShowYear;
    @NonNull public final LinearLayout btnToday;
    @NonNull public final CardView cardHeader;
    @NonNull public final FrameLayout flHeader;
    @NonNull public final FrameLayout frameLayoutStatus;
    /**
     * The included header's own binding, also exposed as header.
     */
    @NonNull public final LayoutHeaderBinding headerBinding;
    @NonNull public final ImageView icDownChoose;
    @NonNull public final ImageView icNounActivity;
    @NonNull public final ImageView icNounNumber;
    @NonNull public final ImageView imgForward;
    @NonNull public final ImageView imgPrevious;
    @NonNull public final LinearLayout imvForward;
    @NonNull public final LinearLayout imvPrevious;
    @NonNull public final LinearLayout layoutCover;
    @NonNull public final LinearLayout layoutYear;
    @NonNull public final LinearLayout lnAdsNative;
    @NonNull public final RecyclerView monthRecyclerView;
    @NonNull public final RecyclerView rcvListDiary;
    @NonNull public final RecyclerView rcvListMood;
    @NonNull public final StickyScrollView rootSticky;
    @NonNull public final LinearLayout sampleCircleNoEntries;
    @NonNull public final ShimmerFrameLayout shimmerLayout;
    @NonNull public final TextView txtDate;
    @NonNull public final TextView txtShowYear;
    @NonNull public final View view;
    @NonNull public final RecyclerView yearRecyclerView;

    /** The names the status screen reads its views by. */
    @NonNull public final LayoutHeaderBinding header;
    /**
     * Each alias below is assigned in the constructor from a differently named parameter; the
     * pairing there, not the name, says which view it is.
     */
    @NonNull public final TextView date;
    @NonNull public final RecyclerView monthRecycler, yearRecycle, moodRecycler, diaryRecycler;
    @NonNull public final ShimmerFrameLayout shimmerHomeAds;
    @NonNull public final StickyScrollView scrollView;
    @NonNull public final LinearLayout emptyLayout, layoutPicker, layoutYearList, layoutYearPicker;
    /**
     * Typed only as View, so code reading btnApply gets no widget-specific methods without a cast.
     */
    @NonNull public final View btnApply;

    /**
     * Null until the subclass's setYearViewModel stores a model here.
     */
    @Bindable
    @Nullable
    protected DiaryListViewModel viewModel;

    protected BaseYearCalendarBinding(Object component, View root, LinearLayout adsBanner, ImageView btn1,
            ImageView btn2, LinearLayout btnShowYear, LinearLayout btnToday, CardView cardHeader, FrameLayout flHeader,
            FrameLayout frameLayoutStatus, LayoutHeaderBinding headerBinding, ImageView icDownChoose,
            ImageView icNounActivity, ImageView icNounNumber, ImageView imgForward, ImageView imgPrevious,
            LinearLayout imvForward, LinearLayout imvPrevious, LinearLayout layoutCover, LinearLayout layoutYear,
            LinearLayout lnAdsNative, RecyclerView monthRecyclerView, RecyclerView rcvListDiary,
            RecyclerView rcvListMood, StickyScrollView rootSticky, LinearLayout sampleCircleNoEntries,
            ShimmerFrameLayout shimmerLayout, TextView txtDate, TextView txtShowYear, View view,
            RecyclerView yearRecyclerView) {
        // Three observable field slots are reserved with ViewDataBinding for the subclass's change
        // tracking.
        super(component, root, 3);
        // layoutPicker is the same LinearLayout as adsBanner, so visibility or listeners set
        // through one name apply to the other.
        this.adsBanner = this.layoutPicker = adsBanner;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btnShowYear = btnShowYear;
        this.btnToday = btnToday;
        this.cardHeader = cardHeader;
        this.flHeader = flHeader;
        this.frameLayoutStatus = frameLayoutStatus;
        this.headerBinding = this.header = headerBinding;
        this.icDownChoose = icDownChoose;
        this.icNounActivity = icNounActivity;
        this.icNounNumber = icNounNumber;
        this.imgForward = imgForward;
        this.imgPrevious = imgPrevious;
        this.imvForward = imvForward;
        this.imvPrevious = imvPrevious;
        // layoutYearList is layoutCover and layoutYearPicker is layoutYear; these are two
        // different views.
        this.layoutCover = this.layoutYearList = layoutCover;
        this.layoutYear = this.layoutYearPicker = layoutYear;
        this.lnAdsNative = lnAdsNative;
        // The four recycler aliases map one to one: monthRecycler here, then diaryRecycler,
        // moodRecycler and yearRecycle below.
        this.monthRecyclerView = this.monthRecycler = monthRecyclerView;
        this.rcvListDiary = this.diaryRecycler = rcvListDiary;
        this.rcvListMood = this.moodRecycler = rcvListMood;
        this.rootSticky = this.scrollView = rootSticky;
        this.sampleCircleNoEntries = this.emptyLayout = sampleCircleNoEntries;
        this.shimmerLayout = this.shimmerHomeAds = shimmerLayout;
        this.txtDate = txtDate;
        // date refers to txtShowYear, not to txtDate, which has no second name.
        this.txtShowYear = this.date = txtShowYear;
        // btnApply and view are one object.
        this.view = this.btnApply = view;
        this.yearRecyclerView = this.yearRecycle = yearRecyclerView;
    }

    /**
     * Implemented by the concrete subclass and the way a model reaches this binding.
     */
    public abstract void setYearViewModel(@Nullable DiaryListViewModel viewModel);

    /**
     * Forwards unchanged, null included, to setYearViewModel.
     */
    public void setViewModel(@Nullable DiaryListViewModel viewModel) {
        setYearViewModel(viewModel);
    }

    /**
     * Returns the field as stored, or null before a model is set.
     */
    @Nullable
    public DiaryListViewModel getViewModel() {
        return viewModel;
    }
}

/*
 * Declares the detail screen's binding. The constructor stores the views and the included toolbar
 * header that a subclass passes in, and the view model is kept in a bindable field. The subclass
 * implements setViewModel, which stores the model that getViewModel then returns.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.binding.LayoutHeaderBinding;
import viewmodels.DetailViewModel;

/**
 * The binding of fragment_detail_diary, one diary read in full.
 */
public abstract class FragmentDetailDiaryBinding extends ViewDataBinding {
    /**
     * The fields are final and filled once in the constructor; the binding never swaps a view.
     */
    @NonNull public final ImageView icArrowDetail;
    @NonNull public final ImageView icClockDetail;
    @NonNull public final ImageView icFavoriteDetail;
    @NonNull public final ImageView iconCalendarDetail;
    @NonNull public final ImageView imgMoodDetail;
    /**
     * The toolbar is an included layout, so it is held as that layout's own binding rather than as
     * a view.
     */
    @NonNull public final LayoutHeaderBinding layoutToolbarHeader;
    @NonNull public final LinearLayout lnBannerAds;
    @NonNull public final LinearLayout lnFavorite;
    @NonNull public final TextView tvActivitiesDetail;
    @NonNull public final TextView tvBodyDetail;
    @NonNull public final TextView tvDateDetail;
    @NonNull public final TextView tvMoodDetail;
    @NonNull public final TextView tvNoActivity;
    @NonNull public final TextView tvNoteDetail;
    @NonNull public final TextView tvTimeDetail;
    @NonNull public final TextView tvTitleDetail;

    @Bindable
    @Nullable
    protected DetailViewModel mViewModel;

    protected FragmentDetailDiaryBinding(Object component, View root, ImageView icArrowDetail,
            ImageView icClockDetail, ImageView icFavoriteDetail, ImageView iconCalendarDetail,
            ImageView imgMoodDetail, LayoutHeaderBinding layoutToolbarHeader,
            LinearLayout lnBannerAds, LinearLayout lnFavorite, TextView tvActivitiesDetail,
            TextView tvBodyDetail, TextView tvDateDetail, TextView tvMoodDetail,
            TextView tvNoActivity, TextView tvNoteDetail, TextView tvTimeDetail,
            TextView tvTitleDetail) {
        // The 1 is the number of local observable fields this binding may track for change
        // notices.
        super(component, root, 1);
        this.icArrowDetail = icArrowDetail;
        this.icClockDetail = icClockDetail;
        this.icFavoriteDetail = icFavoriteDetail;
        this.iconCalendarDetail = iconCalendarDetail;
        this.imgMoodDetail = imgMoodDetail;
        this.layoutToolbarHeader = layoutToolbarHeader;
        this.lnBannerAds = lnBannerAds;
        this.lnFavorite = lnFavorite;
        this.tvActivitiesDetail = tvActivitiesDetail;
        this.tvBodyDetail = tvBodyDetail;
        this.tvDateDetail = tvDateDetail;
        this.tvMoodDetail = tvMoodDetail;
        this.tvNoActivity = tvNoActivity;
        this.tvNoteDetail = tvNoteDetail;
        this.tvTimeDetail = tvTimeDetail;
        this.tvTitleDetail = tvTitleDetail;
    }

    /**
     * Until this is called the field stays null, and getViewModel returns null.
     */
    public abstract void setViewModel(@Nullable DetailViewModel viewModel);

    @Nullable
    public DetailViewModel getViewModel() {
        return mViewModel;
    }
}

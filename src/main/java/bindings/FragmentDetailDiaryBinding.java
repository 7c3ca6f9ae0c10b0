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
    @NonNull public final ImageView icArrowDetail;
    @NonNull public final ImageView icClockDetail;
    @NonNull public final ImageView icFavoriteDetail;
    @NonNull public final ImageView iconCalendarDetail;
    @NonNull public final LayoutHeaderBinding layoutToolbarHeader;
    @NonNull public final LinearLayout lnBannerAds;
    @NonNull public final LinearLayout lnFavorite;
    @NonNull public final TextView tvNoActivity;

    @Bindable
    @Nullable
    protected DetailViewModel mViewModel;

    protected FragmentDetailDiaryBinding(Object component, View root, ImageView icArrowDetail,
            ImageView icClockDetail, ImageView icFavoriteDetail, ImageView iconCalendarDetail,
            LayoutHeaderBinding layoutToolbarHeader, LinearLayout lnBannerAds, LinearLayout lnFavorite,
            TextView tvNoActivity) {
        super(component, root, 1);
        this.icArrowDetail = icArrowDetail;
        this.icClockDetail = icClockDetail;
        this.icFavoriteDetail = icFavoriteDetail;
        this.iconCalendarDetail = iconCalendarDetail;
        this.layoutToolbarHeader = layoutToolbarHeader;
        this.lnBannerAds = lnBannerAds;
        this.lnFavorite = lnFavorite;
        this.tvNoActivity = tvNoActivity;
    }

    public abstract void setViewModel(@Nullable DetailViewModel viewModel);

    @Nullable
    public DetailViewModel getViewModel() {
        return mViewModel;
    }
}

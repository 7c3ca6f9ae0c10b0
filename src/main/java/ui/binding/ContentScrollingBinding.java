/*
 * Holds the entries screen's scrolling body: a nested scroll view, the diary RecyclerView, an
 * empty-state layout with its image, and an ad area with a native slot and a shimmer placeholder.
 * A concrete subclass supplies all seven views once; nothing here inflates or binds data.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The binding of content_scrolling, the entries screen's body: the ad slot, the diary list and the
 * empty state.
 */
public abstract class ContentScrollingBinding extends binding.PlainBinding {
    @NonNull public final ImageView imgNoEntry;
    @NonNull public final LinearLayout layoutNoEntry;
    @NonNull public final LinearLayout lnAdsNative;
    @NonNull public final NestedScrollView nestedScrollView;
    @NonNull public final RelativeLayout rlAds;
    @NonNull public final RecyclerView rvDiary;
    @NonNull public final ShimmerFrameLayout shimmerNative;

    /**
     * Seven views in fixed order; most have distinct types, so the compiler catches many argument
     * mix-ups but not a swap of the two LinearLayouts.
     */
    protected ContentScrollingBinding(Object component, View root, ImageView imgNoEntry, LinearLayout layoutNoEntry,
            LinearLayout lnAdsNative, NestedScrollView nestedScrollView, RelativeLayout rlAds, RecyclerView rvDiary,
            ShimmerFrameLayout shimmerNative) {
        super(component, root, 0);
        this.imgNoEntry = imgNoEntry;
        this.layoutNoEntry = layoutNoEntry;
        this.lnAdsNative = lnAdsNative;
        this.nestedScrollView = nestedScrollView;
        this.rlAds = rlAds;
        this.rvDiary = rvDiary;
        this.shimmerNative = shimmerNative;
    }
}

package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of the ad placeholders item_shimmer_ads_150dp and item_shimmer_ads_300dp.
 */
public abstract class AdsShimmerBinding extends binding.PlainBinding {
    protected AdsShimmerBinding(Object component, View root) {
        super(component, root, 0);
    }
}

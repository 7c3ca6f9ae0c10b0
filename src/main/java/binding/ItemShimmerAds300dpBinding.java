package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of item_shimmer_ads_300dp that the mapper creates; the screen reads no view of it through the
 * binding.
 */
public final class ItemShimmerAds300dpBinding extends ui.binding.AdsShimmerBinding {
    public ItemShimmerAds300dpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}

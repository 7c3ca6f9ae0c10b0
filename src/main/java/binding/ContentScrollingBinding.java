/*
 * Looks up the seven id'd views of the diary list content and passes them typed to the parent
 * binding. These include the empty-state image and layout, the ad holders and the shimmer.
 * mapBindings fills an array by the indices in sViewsWithIds, and the private constructor casts
 * each slot to the type the parent expects. The table and the casts must change together.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.writediary.dinotes.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The binding of content_scrolling that the mapper creates; its views by id.
 */
public final class ContentScrollingBinding extends ui.binding.ContentScrollingBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_no_entry, 1);
        sViewsWithIds.put(R.id.layout_no_entry, 2);
        sViewsWithIds.put(R.id.ln_ads_native, 3);
        sViewsWithIds.put(R.id.nested_scroll_view, 4);
        sViewsWithIds.put(R.id.rl_ads, 5);
        sViewsWithIds.put(R.id.rv_diary, 6);
        sViewsWithIds.put(R.id.shimmer_native, 7);
    }

    public ContentScrollingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers slot 0 for the root and slots 1 to 7 for the ids; the null argument means
        // there are no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ContentScrollingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3],
                (NestedScrollView) bindings[4], (RelativeLayout) bindings[5], (RecyclerView) bindings[6],
                (ShimmerFrameLayout) bindings[7]);
        // Clears the root's plain tag, then tags the root with this binding under the dataBinding
        // key.
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}

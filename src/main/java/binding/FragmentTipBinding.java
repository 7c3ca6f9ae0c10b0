/*
 * Binds one tip page. mapBindings, with no included layouts, fills four slots from the root, and
 * the constructor passes the image and the two texts to IntroPageBinding in the order it expects.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.calsanor.writediary.dinotes.R;
import ui.binding.IntroPageBinding;

/**
 * The binding of fragment_tip that the mapper creates: its views by id.
 */
public final class FragmentTipBinding extends IntroPageBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the views found by id take slots 1 to 3.
        sViewsWithIds.put(R.id.imv_intro, 1);
        sViewsWithIds.put(R.id.tv_detail, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    public FragmentTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The null argument means this layout includes no other layouts; the 4 slots are the root
        // and the three views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The arguments are the image from slot 1, then the detail text from slot 2, then the
        // title from slot 3. Renumbering the table without changing these casts would swap the
        // texts.
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}

/*
 * Finds the seven id'd views of the premium screen in one pass over its view tree and hands them,
 * typed, to the parent binding. The static id-to-index table drives mapBindings, and the private
 * constructor then casts each slot by number. A slot number in the table and the index read back
 * in the constructor must therefore match.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calsanor.writediary.dinotes.R;
import com.luolc.emojirain.EmojiRainLayout;

/**
 * The binding of activity_premium that the mapper creates: its views by id.
 */
public final class ActivityPremiumBinding extends databinding.ActivityPremiumBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index 0 is kept for the root, so the ids are numbered from 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_premium_back, 1);
        sViewsWithIds.put(R.id.btn_premium_member, 2);
        sViewsWithIds.put(R.id.emoji_rain, 3);
        sViewsWithIds.put(R.id.img_arrow, 4);
        sViewsWithIds.put(R.id.img_premium, 5);
        sViewsWithIds.put(R.id.rv_features, 6);
        sViewsWithIds.put(R.id.txt_currency_unit, 7);
    }

    public ActivityPremiumBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 is the root plus the seven ids; the null argument means this layout has
        // no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityPremiumBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (EmojiRainLayout) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (RecyclerView) bindings[6], (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding on that view returns it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}

/*
 * Binds one theme tile. The constructor finds the colour swatch, the state mark and the name by id
 * in the inflated root and exposes them as public fields; no variables are bound.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calsanor.writediary.dinotes.R;

/**
 * The binding of item_theme that the mapper creates: a theme's colour, its selected or locked mark
 * and its name.
 */
public final class ItemThemeBinding extends PlainBinding {
    @NonNull public final ImageView imgThemeColor;
    @NonNull public final ImageView imgThemeState;
    @NonNull public final TextView tvThemeName;

    public ItemThemeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The three lookups run before the root's tags are reset and the binding is attached.
        imgThemeColor = root.findViewById(R.id.img_theme_color);
        imgThemeState = root.findViewById(R.id.img_theme_state);
        tvThemeName = root.findViewById(R.id.tv_theme_name);
        root.setTag(null);
        // Tagging the item's root lets the library return this binding when given that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}

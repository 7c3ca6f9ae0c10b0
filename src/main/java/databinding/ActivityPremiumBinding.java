/*
 * Holds the premium screen's views as final fields: the back and member buttons, the emoji rain
 * layout, the arrow and premium images, the feature list and the currency text. The class is
 * abstract with a protected constructor, so only a subclass creates it and passes in every view at
 * once.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.luolc.emojirain.EmojiRainLayout;

/**
 * The binding of activity_premium: the premium offer, its features and the buy buttons.
 */
public abstract class ActivityPremiumBinding extends binding.PlainBinding {
    @NonNull public final LinearLayout btnPremiumBack;
    @NonNull public final LinearLayout btnPremiumMember;
    @NonNull public final EmojiRainLayout emojiRain;
    @NonNull public final ImageView imgArrow;
    @NonNull public final ImageView imgPremium;
    @NonNull public final RecyclerView rvFeatures;
    @NonNull public final TextView txtCurrencyUnit;

    protected ActivityPremiumBinding(Object component, View root, LinearLayout btnPremiumBack,
            LinearLayout btnPremiumMember, EmojiRainLayout emojiRain, ImageView imgArrow, ImageView imgPremium,
            RecyclerView rvFeatures, TextView txtCurrencyUnit) {
        // Java requires the super call before any field is assigned, so component and root reach
        // PlainBinding first.
        super(component, root, 0);
        this.btnPremiumBack = btnPremiumBack;
        this.btnPremiumMember = btnPremiumMember;
        this.emojiRain = emojiRain;
        this.imgArrow = imgArrow;
        this.imgPremium = imgPremium;
        this.rvFeatures = rvFeatures;
        this.txtCurrencyUnit = txtCurrencyUnit;
    }
}

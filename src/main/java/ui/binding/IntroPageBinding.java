/*
 * Holds the image and two texts of one intro page and inflates that page's layout into a new
 * binding through inflate.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calsanor.writediary.dinotes.R;

/**
 * The binding of fragment_tip.
 */
public abstract class IntroPageBinding extends binding.PlainBinding {
    @NonNull public final ImageView imvIntro;
    @NonNull public final TextView tvDetail;
    @NonNull public final TextView tvTitle;

    protected IntroPageBinding(Object component, View root, ImageView imvIntro, TextView tvDetail, TextView tvTitle) {
        super(component, root, 0);
        this.imvIntro = imvIntro;
        this.tvDetail = tvDetail;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static IntroPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates fragment_tip with no parent and without attaching it, so the caller must add
        // getRoot() to a container itself; the generic return type of DataBindingUtil.inflate lets
        // the result come back as IntroPageBinding.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_tip, null, false);
    }
}

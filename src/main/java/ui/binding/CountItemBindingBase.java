/*
 * Holds one stats row, an icon in its container plus a name and a count, and hands its CountData
 * to the concrete subclass through variable id 1.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calsanor.writediary.dinotes.model.CountData;

/**
 * The binding of item_stats: an activity and how many of the week's diaries carry it.
 */
public abstract class CountItemBindingBase extends ViewDataBinding {
    @NonNull public final ImageView imageIcon;
    @NonNull public final LinearLayout llImage;
    @NonNull public final TextView textName;
    @NonNull public final TextView textCount;

    @Bindable
    @Nullable
    protected CountData countData;

    protected CountItemBindingBase(Object component, View root, ImageView imageIcon, LinearLayout llImage,
            TextView textName, TextView textCount) {
        super(component, root, 0);
        this.imageIcon = imageIcon;
        this.llImage = llImage;
        this.textName = textName;
        this.textCount = textCount;
    }

    /**
     * The boolean from setVariable is discarded, so if the subclass does not handle id 1 the call
     * does nothing and raises no error; null is passed through.
     */
    public void setCountData(@Nullable CountData countData) {
        setVariable(1, countData);
    }
}

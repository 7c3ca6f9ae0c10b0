/*
 * Abstract data-binding base for a view that holds one ImageView and a bindable ActivityDiary. It
 * reserves one observed-field slot with the superclass, so a subclass can watch the diary.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calsanor.writediary.dinotes.model.ActivityDiary;

public abstract class ActivityDiaryItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @Bindable
    public ActivityDiary diary;

    public ActivityDiaryItemBinding(Object _bindingComponent, View _root, ImageView icon
    ) {
        super(_bindingComponent, _root, 1);
        this.icon = icon;
    }

}

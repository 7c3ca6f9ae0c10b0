/*
 * Holds the three views of one activity row and the ActivityDiary the row shows. The views are set
 * once in the constructor, while the diary reaches the binding only through setDiary, which hands
 * it to setVariable under id 1.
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

import com.calsanor.writediary.dinotes.model.ActivityDiary;

/**
 * The binding of item_activity_diary: one activity, its icon and name.
 */
public abstract class DiaryRowBindingBase extends ViewDataBinding {
    @NonNull public final ImageView icon;
    @NonNull public final LinearLayout lnItem;
    @NonNull public final TextView name;

    @Bindable
    @Nullable
    protected ActivityDiary diary;

    protected DiaryRowBindingBase(Object component, View root, ImageView icon, LinearLayout lnItem, TextView name) {
        // The third argument is the count of observable local fields ViewDataBinding tracks for
        // this layout, here one.
        super(component, root, 1);
        this.icon = icon;
        this.lnItem = lnItem;
        this.name = name;
    }

    /**
     * Does not write the diary field itself; setVariable(1, ...) lets the subclass's setVariable
     * decide whether id 1 is stored and a rebind is scheduled.
     */
    public void setDiary(@Nullable ActivityDiary diary) {
        setVariable(1, diary);
    }

    @Nullable
    public ActivityDiary getDiary() {
        return diary;
    }
}

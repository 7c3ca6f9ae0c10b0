/*
 * Holds the views of one diary row and the Diary the row shows. setDiary passes the diary to
 * setVariable under id 8 and getDiary returns mDiary, which stays null until the subclass stores a
 * value.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calsanor.writediary.dinotes.model.Diary;

/**
 * The binding of item_diary: one diary in a list, with its date, time, title and preview.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    @NonNull public final LinearLayout lnFavorite;
    @NonNull public final RelativeLayout lineItemDay;
    @NonNull public final LinearLayout bottomLine;
    @NonNull public final TextView tvContent;
    @NonNull public final TextView tvTime;
    @NonNull public final TextView tvTitle;
    @NonNull public final View vLine;

    @Bindable
    @Nullable
    protected Diary mDiary;

    protected ItemBindingBase(Object component, View root, LinearLayout lnFavorite, RelativeLayout lineItemDay,
            LinearLayout bottomLine, TextView tvContent, TextView tvTime, TextView tvTitle, View vLine) {
        // One observable local field is tracked.
        super(component, root, 1);
        this.lnFavorite = lnFavorite;
        this.lineItemDay = lineItemDay;
        this.bottomLine = bottomLine;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    /**
     * Goes through setVariable with id 8 and ignores its boolean result; if the subclass does not
     * accept id 8, mDiary keeps its old value.
     */
    public void setDiary(@Nullable Diary diary) {
        setVariable(8, diary);
    }

    @Nullable
    public Diary getDiary() {
        return mDiary;
    }
}

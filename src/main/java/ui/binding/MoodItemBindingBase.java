/*
 * Holds the views of one mood cell and two mood values: the cell's own mood and the currently
 * selected one. setMood and setSelectedMood forward them to setVariable under ids 16 and 17, so
 * the layout can use both values when it binds.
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

import com.calsanor.writediary.dinotes.model.Mood;

/**
 * The binding of item_mood: one mood, its icon and name, framed when it is the selected mood.
 */
public abstract class MoodItemBindingBase extends ViewDataBinding {
    @NonNull public final ImageView moodIcon;
    @NonNull public final LinearLayout moodLayout;
    @NonNull public final TextView moodName;

    @Bindable
    @Nullable
    protected Mood mood;

    /**
     * Set separately from mood, so a new selection can be pushed to a cell without replacing the
     * cell's own mood.
     */
    @Bindable
    @Nullable
    protected Mood selectedMood;

    protected MoodItemBindingBase(Object component, View root, ImageView moodIcon, LinearLayout moodLayout, TextView moodName) {
        // Two observable local fields are tracked.
        super(component, root, 2);
        this.moodIcon = moodIcon;
        this.moodLayout = moodLayout;
        this.moodName = moodName;
    }

    public void setMood(@Nullable Mood mood) {
        setVariable(16, mood);
    }

    public void setSelectedMood(@Nullable Mood selectedMood) {
        setVariable(17, selectedMood);
    }
}

/*
 * Binds an item_status row to a CountData value. The subclass does the actual binding of the name
 * and count texts.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calsanor.writediary.dinotes.model.CountData;

/**
 * The binding of item_status: a mood and how many of the month's diaries carry it.
 */
public abstract class BaseCountItemBinding extends ViewDataBinding {
    @NonNull public final TextView txtName;
    @NonNull public final TextView txtCount;

    /**
     * May be null.
     */
    @Bindable
    @Nullable
    protected CountData countData;

    protected BaseCountItemBinding(Object component, View root, TextView txtName, TextView txtCount) {
        super(component, root, 0);
        this.txtName = txtName;
        this.txtCount = txtCount;
    }

    /**
     * Goes through setVariable rather than the field, so the generated subclass decides how the
     * value is stored and when the views update; null is passed on as is.
     */
    public void setCountData(@Nullable CountData countData) {
        setVariable(1, countData);
    }
}

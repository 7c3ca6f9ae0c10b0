/*
 * Binds the edit-activity screen: the add button and its icon, the header's own binding, the list,
 * and the empty-state layout. Subclasses must supply onViewModelChanged.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of fragment_edit_activity: the list of activities to edit, with the header and the
 * add button.
 */
public abstract class BaseEditListLayoutBinding extends ViewDataBinding {
    @NonNull public final LinearLayout btnAddEdit;
    /**
     * A nested binding for the included header, kept apart from the views of this layout.
     */
    @NonNull public final LayoutHeaderBinding headerBinding;
    @NonNull public final ImageView icAddEditActivity;
    @NonNull public final RecyclerView rcvListEdit;
    @NonNull public final LinearLayout sampleCircleNoEntries;

    protected BaseEditListLayoutBinding(Object component, View root, LinearLayout btnAddEdit,
            LayoutHeaderBinding headerBinding, ImageView icAddEditActivity, RecyclerView rcvListEdit,
            LinearLayout sampleCircleNoEntries) {
        // Passes 1 as the base class's count of observed fields.
        super(component, root, 1);
        this.btnAddEdit = btnAddEdit;
        this.headerBinding = headerBinding;
        this.icAddEditActivity = icAddEditActivity;
        this.rcvListEdit = rcvListEdit;
        this.sampleCircleNoEntries = sampleCircleNoEntries;
    }

    /**
     * Has no body here; each subclass decides what a view-model change redraws.
     */
    public abstract void onViewModelChanged();
}

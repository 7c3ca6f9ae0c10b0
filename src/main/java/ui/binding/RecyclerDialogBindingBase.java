/*
 * Holds the views of a list dialog: a close button, a title, a list and a message shown when there
 * is no data. The list can be reached under two names.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of dialog_show_list_activity.
 */
public abstract class RecyclerDialogBindingBase extends ViewDataBinding {
    @NonNull public final ImageView imvClose;
    @NonNull public final RecyclerView rcvContainer;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView txtNoData;
    @NonNull public final TextView txtTitle;

    protected RecyclerDialogBindingBase(Object component, View root, ImageView imvClose, RecyclerView rcvContainer, TextView txtNoData, TextView txtTitle) {
        super(component, root, 0);
        this.imvClose = imvClose;
        // rcvContainer and recyclerView are one RecyclerView, so an adapter or layout manager set
        // through either name serves the other.
        this.rcvContainer = this.recyclerView = rcvContainer;
        this.txtNoData = txtNoData;
        this.txtTitle = txtTitle;
    }
}

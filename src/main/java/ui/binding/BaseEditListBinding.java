/*
 * Abstract data-binding base for an editable list screen. It exposes the included header binding,
 * a margin layout and the list's RecyclerView as final fields set once in the constructor, and
 * leaves onViewModelChanged to subclasses.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseEditListBinding extends ViewDataBinding {

    @NonNull
    public final LayoutHeaderBinding headerBinding;
    @NonNull
    public final LinearLayout marginLayout;
    @NonNull
    public final RecyclerView rcvListEdit;

    public BaseEditListBinding(Object obj, View view, LayoutHeaderBinding layoutHeaderBinding, LinearLayout marginLayout, RecyclerView recyclerView) {
        // The third argument reserves one observable field slot for the subclass.
        super(obj, view, 1);
        headerBinding = layoutHeaderBinding;
        this.marginLayout = marginLayout;
        rcvListEdit = recyclerView;
    }

    public abstract void onViewModelChanged();
}

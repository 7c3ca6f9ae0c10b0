package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of an included layout_progress_bar, the loading overlay: just its root.
 */
public final class NavigationHeaderBinding implements ViewBinding {
    @NonNull public final View root;

    private NavigationHeaderBinding(@NonNull View root) {
        this.root = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static NavigationHeaderBinding bind(@NonNull View view) {
        return new NavigationHeaderBinding(view);
    }
}

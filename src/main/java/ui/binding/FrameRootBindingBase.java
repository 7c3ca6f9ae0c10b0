package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_language: a frame that holds the language list.
 */
public abstract class FrameRootBindingBase extends ViewDataBinding {
    @NonNull public final FrameLayout flRoot;

    protected FrameRootBindingBase(Object component, View root, FrameLayout flRoot) {
        super(component, root, 0);
        this.flRoot = flRoot;
    }
}

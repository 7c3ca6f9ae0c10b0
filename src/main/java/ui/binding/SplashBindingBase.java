package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_splash: the frames the language choice and the routing fragment show in.
 */
public abstract class SplashBindingBase extends ViewDataBinding {
    @NonNull public final FrameLayout flLanguage;
    @NonNull public final FrameLayout flRoot;

    protected SplashBindingBase(Object component, View root, FrameLayout flLanguage, FrameLayout flRoot) {
        super(component, root, 0);
        this.flLanguage = flLanguage;
        this.flRoot = flRoot;
    }
}

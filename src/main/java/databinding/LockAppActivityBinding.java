package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of lock_app_activity: the frame the passcode screen shows in, and its cover.
 */
public abstract class LockAppActivityBinding extends binding.PlainBinding {
    @NonNull public final FrameLayout flRoot;
    @NonNull public final LockPanelBinding lockPanel;

    protected LockAppActivityBinding(Object component, View root, FrameLayout flRoot, LockPanelBinding lockPanel) {
        super(component, root, 0);
        this.flRoot = flRoot;
        this.lockPanel = lockPanel;
    }
}

package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calsanor.writediary.dinotes.R;

/**
 * The binding of an included layout_lock_panel, the cover the lock screen shows while it works.
 */
public final class LockPanelBinding implements ViewBinding {
    @NonNull public final View root;
    @NonNull public final View overlayView;

    private LockPanelBinding(@NonNull View root, @NonNull View overlayView) {
        this.root = root;
        this.overlayView = overlayView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LockPanelBinding bind(@NonNull View view) {
        return new LockPanelBinding(view, view.findViewById(R.id.overlay_view));
    }
}

/*
 * A binding for activity_popup_top that exposes no child views and only forwards component and
 * root to PlainBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_popup_top.
 */
public abstract class ActivityPopupTopBinding extends binding.PlainBinding {
    protected ActivityPopupTopBinding(Object component, View root) {
        super(component, root, 0);
    }
}

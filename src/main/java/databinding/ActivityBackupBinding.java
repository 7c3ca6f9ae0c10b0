/*
 * A binding for activity_backup that exposes no child views and only forwards component and root
 * to PlainBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_backup.
 */
public abstract class ActivityBackupBinding extends binding.PlainBinding {
    protected ActivityBackupBinding(Object component, View root) {
        super(component, root, 0);
    }
}

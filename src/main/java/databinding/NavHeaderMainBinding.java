/*
 * Exposes the drawer header's profile image, email and name views through ProfileHeaderBinding,
 * and adds no fields of its own. The static bind() turns a header view into this binding type.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import de.hdodenhof.circleimageview.CircleImageView;
import ui.binding.ProfileHeaderBinding;

/**
 * The drawer header's binding as MainActivity binds it to the header view.
 */
public abstract class NavHeaderMainBinding extends ProfileHeaderBinding {
    protected NavHeaderMainBinding(Object component, View root, CircleImageView profileImage, TextView txtEmail,
            TextView txtName) {
        super(component, root, profileImage, txtEmail, txtName);
    }

    @NonNull
    public static NavHeaderMainBinding bind(@NonNull View view) {
        // DataBindingUtil.bind reuses a binding already attached to the view, or creates one from
        // the layout's tag. The generic result is cast to NavHeaderMainBinding, so the view must
        // come from the drawer header layout.
        return DataBindingUtil.bind(view);
    }
}

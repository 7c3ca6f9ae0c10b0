/*
 * Holds the three drawer header views and the User they show. The user is stored only through the
 * abstract setUser and read back by getUser, which returns null until setUser has run.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calsanor.writediary.dinotes.model.User;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The binding of nav_header_main, the drawer's header: the signed-in user's picture, name and
 * email.
 */
public abstract class ProfileHeaderBinding extends ViewDataBinding {
    @NonNull public final CircleImageView profileImage;
    @NonNull public final TextView txtEmail;
    @NonNull public final TextView txtName;

    @Bindable
    @Nullable
    protected User user;

    protected ProfileHeaderBinding(Object component, View root, CircleImageView profileImage, TextView txtEmail,
            TextView txtName) {
        // No observable local fields are tracked for this layout.
        super(component, root, 0);
        this.profileImage = profileImage;
        this.txtEmail = txtEmail;
        this.txtName = txtName;
    }

    /**
     * Abstract, so the concrete binding stores the user field and decides when the views are
     * refreshed.
     */
    public abstract void setUser(@Nullable User user);

    @Nullable
    public User getUser() {
        return user;
    }
}

/*
 * Shows the profile image in the header's circular view each time the observed Uri changes.
 */
package listeners;

import android.net.Uri;

import androidx.lifecycle.Observer;

import com.calsanor.writediary.dinotes.R;
import com.calsanor.writediary.dinotes.ui.activities.MainActivity;

import java.util.Objects;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.AppResources;
import app.util.ImageLoader;
import ui.binding.ProfileHeaderBinding;

public final class ProfileImageObserver implements Observer {

    public final MainActivity activity;
    public final ProfileHeaderBinding binding;

    public ProfileImageObserver(MainActivity mainActivity, ProfileHeaderBinding binding) {
        this.activity = mainActivity;
        this.binding = binding;
    }

    @Override
    public final void onChanged(Object value) {
        Uri uri = (Uri) value;
        // Uri.EMPTY loads the bundled profile icon in place of a Uri. A null value is not equal to
        // Uri.EMPTY and goes to loadUri, which gets the same resource for both of its image
        // arguments.
        if (Objects.equals(uri, Uri.EMPTY)) {
            ImageLoader.loadDrawable(activity, binding.profileImage, R.drawable.ic_profile);
        } else {
            CircleImageView profileImage = binding.profileImage;
            int placeholder = AppResources.mylibsutil_bg_null;
            ImageLoader.loadUri(activity, profileImage, uri, placeholder, placeholder);
        }
    }
}

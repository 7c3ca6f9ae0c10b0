/*
 * Runs a scheduled UI task for the main activity: type 0 opens the theme screen, and any other
 * type makes the navigation header visible if it is currently invisible.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.calsanor.writediary.dinotes.ui.activities.MainActivity;
import com.calsanor.writediary.dinotes.ui.activities.theme.ThemeActivity;

import app.util.UiScheduler;
import ui.binding.BaseSettingsBinding;
import ui.binding.NavigationHeaderBinding;

public final class MainMenuListener implements UiScheduler.Task {
    public final int type ;
    public final MainActivity activity;

  public MainMenuListener(MainActivity activity , int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public final void execute() {
    switch (type) {
      case 0:
        // Request code 100 marks the theme screen's result when it comes back to the activity.
        activity.startActivityForResult(new Intent(activity, ThemeActivity.class), 100);
        break;
      default: {
        BaseSettingsBinding binding = activity.binding;
        NavigationHeaderBinding header;
        View root;
        // True only when every link from binding to header root exists and the root is INVISIBLE,
        // so a root that is GONE stays as it is.
        boolean hidden = binding != null && (header = binding.header) != null
            && (root = header.root) != null && root.getVisibility() == View.INVISIBLE;
        if (hidden) {
          BaseSettingsBinding current = activity.binding;
          NavigationHeaderBinding currentHeader;
          View view = null;
          if (current != null && (currentHeader = current.header) != null) {
            view = currentHeader.root;
          }
          if (view != null) {
            view.setVisibility(View.VISIBLE);
          }
        }
        break;
      }
    }
  }
}

/*
 * Lets one object serve as both a scheduled UI task and a hyperlink dialog callback, with the
 * owner cast to whichever class each callback needs. execute treats the owner as MainActivity and
 * turns the second header's root from VISIBLE to INVISIBLE; onHyperlinkOK treats it as
 * AddDiaryFragment. Calling a callback that doesn't suit the owner throws ClassCastException.
 */
package listeners;

import android.view.View;

import com.calsanor.writediary.dinotes.ui.activities.MainActivity;
import com.calsanor.writediary.dinotes.ui.fragment.add_diary.AddDiaryFragment;
import com.calsanor.writediary.dinotes.ui.fragment.add_diary.EditHyperlinkFragment;

import app.util.UiScheduler;
import ui.binding.BaseSettingsBinding;
import ui.binding.NavigationHeaderBinding;

/**
 * One object serves two callbacks: as a task (type 0, a MainActivity owner) it hides the loading
 * cover; as the link dialog's listener (type 1, an AddDiaryFragment owner) it inserts the link.
 */
public final class MultiActionListener implements UiScheduler.Task, EditHyperlinkFragment.Listener {

  public final int type;
  public final Object owner;

  public MultiActionListener(Object owner, int type) {
    this.type = type;
    this.owner = owner;
  }

    @Override
    public final void execute() {
        MainActivity activity = (MainActivity) owner;
        BaseSettingsBinding binding = activity.binding;
        // The view is hidden only when the whole binding chain exists and its root is VISIBLE; an
        // INVISIBLE or GONE root is left alone.
        boolean visible = false;
        if (binding != null) {
            NavigationHeaderBinding header = binding.secondHeader;
            if (header != null) {
                View root = header.root;
                if (root != null && root.getVisibility() == View.VISIBLE) {
                    visible = true;
                }
            }
        }
        if (visible) {
            BaseSettingsBinding current = activity.binding;
            NavigationHeaderBinding currentHeader;
            View view = null;
            if (current != null && (currentHeader = current.secondHeader) != null) {
                view = currentHeader.root;
            }
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The arguments are passed in reverse order: the controller takes the link text first, then
     * the address.
     */
    @Override
    public final void onHyperlinkOK(String address, String text) {
        ((AddDiaryFragment) owner).richEditorController.createLink(text, address);
    }
}

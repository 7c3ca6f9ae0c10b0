/*
 * Reacts to a compound button's checked change by possibly opening the lock screen from the main
 * activity, without reading the button's new state. Only type 0 has a case, which casts the target
 * to MainActivity; any other type does nothing.
 */
package listeners;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.calsanor.writediary.dinotes.ui.activities.MainActivity;
import com.calsanor.writediary.dinotes.ui.activities.lockapp.LockAppActivity;

import app.util.SharedPrefsUtil;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Selects the branch in onCheckedChanged and is fixed at construction.
     */
    public final int type;
    public final KeyEvent.Callback target;

    public CheckedChangeListener(KeyEvent.Callback target , int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (type) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                // The lock screen starts only when all three stored flags are false, a passcode
                // exists and the activity's intent reports the lock as enabled. Each flag defaults
                // to false when it was never stored.
                if (!SharedPrefsUtil.getBoolean("ON_BACK_IN_LOCK_APP_MENU_LEFT", false)
                        && !SharedPrefsUtil.getBoolean("PASS_CODE_MATCHED_MENU_LEFT", false)
                        && !SharedPrefsUtil.getBoolean("ON_BACK_IN_THEME_APP", false)) {
                    if (activity.isPasscodeSet()) {
                        Boolean lockEnabled = activity.getLockedFromIntent();
                        if (lockEnabled) {
                            activity.startActivity(new Intent(activity, LockAppActivity.class));
                        }
                    }
                    SharedPrefsUtil.putBoolean("ON_BACK_IN_THEME_APP", false);
                }
                // The theme flag is cleared on both paths, so a set theme flag skips the lock
                // check for one change only.
                SharedPrefsUtil.putBoolean("ON_BACK_IN_THEME_APP", false);
                break;
            }
        }
    }
}

package listeners

import android.app.Activity
import android.content.Intent
import app.util.SharedPrefsUtil
import com.calsanor.writediary.dinotes.model.enums.LogEvents
import com.calsanor.writediary.dinotes.ui.activities.MainActivity
import com.calsanor.writediary.dinotes.ui.activities.backup.BackupActivity
import com.calsanor.writediary.dinotes.ui.activities.lockapp.LockAppActivity
import ui.dialog.ConfirmDialog
import ui.dialog.ExitAppDialog

/** Log out: the Google account is signed out; the view model reports how it went (events 15/16). */
class LogoutDialogListener(val activity: MainActivity) : ConfirmDialog.ConfirmCallback() {
    override fun onOk() {
        activity.showLoading()
        activity.viewModel?.logout()
    }
}

/** Logging out while the app is locked: the lock screen opens first. */
class LockDialogListener(val activity: MainActivity) : ConfirmDialog.ConfirmCallback() {
    override fun onOk() {
        activity.lockDialog?.dismiss()
        activity.startActivity(Intent(activity, LockAppActivity::class.java))
    }
}

/** After a sign-in, "back up now" opens the backup screen. */
class BackupDialogListener(val activity: MainActivity) : ConfirmDialog.ConfirmCallback() {
    override fun onOk() {
        activity.backupDialog?.dismiss()
        activity.startActivityDelayed(Intent(activity, BackupActivity::class.java))
    }
}

/** Exit from the main screen closes the app. */
class ExitDialogListener(val activity: Activity) : ExitAppDialog.ExitListener() {
    override fun onExit() {
        activity.finishAffinity()
    }
}

/** A rating given: the store page opens and the app stops asking. */
class RateDialogListener(val activity: MainActivity) {
    fun onRated(stars: Int) {
        SharedPrefsUtil.putBoolean("key_rate_success", true)
        activity.logEvent(LogEvents.ACT_RATE_APP, null)
        if (stars >= 4) app.util.AppUtils.openAppInStore(activity, activity.packageName)
    }
}

/** Leaving an entry's detail, after an interstitial or none: the detail closes. */
class DetailBackListener(val activity: MainActivity) {
    fun onAdFinished(isShown: Boolean) {
        activity.unlockDrawer()
        activity.supportFragmentManager.popBackStack()
    }
}

package tipads

import android.content.Intent
import admanager.AdManager
import app.util.SharedPrefsUtil
import com.calsanor.writediary.dinotes.ui.activities.splash.SplashActivity
import com.calsanor.writediary.dinotes.ui.activities.tutorial.TipActivity

/**
 * Ends the intro once its interstitial is over, shown or not: the intro is marked as seen, so
 * later launches skip it, and the splash screen follows.
 */
class TipAdListener(private val activity: TipActivity) : AdManager.ShowListener {
    override fun onAdClosed() {
        SharedPrefsUtil.putBoolean("is_first_install_app", false)
        activity.startActivity(Intent(activity, SplashActivity::class.java))
        activity.finish()
    }
}

package click

import android.view.View
import com.calsanor.writediary.dinotes.ui.activities.splash.SplashActivity

/** The splash's start button (kind 0): goes on from the splash. */
class ClickHandler(val activity: SplashActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showAdsUnavailable()
    }
}

package splash

import com.calsanor.writediary.dinotes.ui.activities.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Without an interstitial the splash offers its open ad, or goes on at once. */
class SplashLaunchBlock(val activity: SplashActivity, val completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SplashActivity.showOpenAd(activity, !activity.removeAds)
    }
}

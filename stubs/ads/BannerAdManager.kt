/*
 * Stand-in for the ad library's banner manager (AdMob banners over a waterfall of unit ids). The ad
 * service is not reached here: a banner never fills, so its layout stays empty.
 */
package ads

import android.app.Activity
import android.widget.LinearLayout
import adlistener.AdListener2

class BannerAdManager(val admobAdUnitId: String, val maxAdUnitId: String, val ironSourceAdUnitId: String) {
    var adListener: AdListener2? = null
    /** While the screen is stopped, a banner that arrives is not shown. */
    var stopped = false

    /** Loads a banner into the layout; none fills, so the listener hears that it failed. */
    fun loadBanner(activity: Activity, layout: LinearLayout) {
        layout.removeAllViews()
        adListener?.onAdFailedToLoad()
    }

    fun destroy() {
        adListener = null
    }
}

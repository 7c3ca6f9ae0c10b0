/*
 * Stand-in for the ad library's interstitial loader (see admanager/AdManager.kt). No ad ever
 * loads: a load-and-show reports at once that the ad is closed without having loaded.
 */
package interstitial

import android.app.Activity

/** Told when an interstitial is ready, and when it closes (whether one showed). */
interface OnAdClosedListener {
    fun onBackAdClosed(isLoaded: Boolean)

    fun onAdReady() {}
}

class InterstitialAdLoader(val admobAdUnitId: String, val maxAdUnitId: String, val ironSourceAdUnitId: String) {
    var listener: OnAdClosedListener? = null
    var activity: Activity? = null
    var timeout = 0L
    var autoReload = true
    var isClosed = true
    var isShowing = false
    val loader = Loader()

    class Loader {
        fun release() {
        }
    }

    fun isLoaded() = false

    /** Loads an ad and shows it when it arrives; none arrives, so it closes unshown at once. */
    fun loadAndShow(activity: Activity) {
        this.activity = activity
        isClosed = true
        listener?.onBackAdClosed(false)
    }

    fun destroy() {
        listener = null
        activity = null
    }
}

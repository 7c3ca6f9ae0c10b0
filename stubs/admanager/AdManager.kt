/*
 * Stand-in for the ad library's interstitial and native-ad manager (AdMob, AppLovin MAX and
 * ironSource mediation). The ad services are not reached here: nothing ever loads, so nothing
 * shows, and every wait for an ad ends as it does when an ad fails.
 */
package admanager

import adcallbacks.AdCallback
import android.app.Activity

interface AdListener {
    fun onStatusChanged(value: Boolean)
}

class AdManager(val admobAdUnitId: String, val maxAdUnitId: String, val ironSourceAdUnitId: String) {
    var listener: AdListener? = null
    val session: Session? = Session()
    val interstitial: Interstitial? = Interstitial()

    /** Told when the wait for an interstitial ends, shown or not. */
    interface ShowListener {
        fun onAdClosed()
    }

    class Session {
        var delay = 0L

        fun release() {
        }
    }

    class Loader {
        /** Asks for an ad; none fills. */
        fun load() {
        }
    }

    class Interstitial {
        var activity: Activity? = null
        var flag = false
        var delay = 0L
        val isLoaded = false
        val loader = Loader()

        fun isReady() = true

        /** Shows the loaded ad; none ever is. */
        fun show(activity: Activity) {
        }
    }

    /** Loads a native ad; none fills, so the error callback runs. */
    fun loadNativeAd(activity: Activity, callback: () -> Unit, errorCallback: () -> Unit) {
        errorCallback()
    }

    /** Shows a loaded interstitial; none is ever loaded. */
    fun show(activity: Activity, callback: AdCallback) {
        callback.onResult(false)
    }

    /** Shows the interstitial once loaded; none loads, so the wait ends at once. */
    fun showWhenReady(activity: Activity, listener: ShowListener) {
        listener.onAdClosed()
    }
}

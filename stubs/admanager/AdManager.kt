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
    val config: Config? = Config()
    val helper = Helper()

    /** The screen's interstitial, loaded as it opens; none ever loads. */
    class Helper {
        var hostActivity: Activity? = null
        var isPaused = false
        val isLoading = false
        val adView = Loader()

        fun isReady() = true

        fun show(activity: Activity) {
        }
    }

    class Config {
        var delayMillis = 0L
    }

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

    /** Shows an interstitial, then tells the listener whether one showed; none ever loads. */
    fun showInterstitial(activity: Activity, listener: listeners.DetailBackListener) {
        listener.onAdFinished(false)
    }

    /** Frees the ads kept under this key; none is ever kept. */
    fun destroy(key: String) {
    }
}

/* Stand-in for the ad library's native banner manager (see admanager/AdManager.kt): no ad ever fills. */
package nativeads

import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity

/** Told how a native banner request goes. */
abstract class NativeAdListener {
    open fun onAdClicked() {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
    open fun trackRevenue(precision: Long, currencyCode: String) {}
    open fun onAdFailed() {}
}

class BannerAdManager(val admobAdUnitId: String, val maxMediumAdUnitId: String, val maxSmallAdUnitId: String) {
    var listener: NativeAdListener? = null

    /** Loads a banner into the layout; none fills, so the listener hears of the failure. */
    fun show(activity: FragmentActivity?, layout: LinearLayout) {
        listener?.onAdFailed()
    }
}

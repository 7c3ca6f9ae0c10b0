package helpers

import adcallbacks.AdViewCallback
import android.widget.LinearLayout
import app.util.UiScheduler
import callback.NativeAdListener
import com.calsanor.writediary.dinotes.base.BaseFragment
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Loads a native ad into a screen's ad slot through the screen's loader, and tells the callback
 * whether it filled.
 */
class NativeAdLoadTask(
    private val fragment: BaseFragment<*>,
    private val adLayout: LinearLayout?,
    private val adView: NativeAdView,
    private val size: Int,
    private val key: String,
    private val callback: AdViewCallback?
) : UiScheduler.Task {
    override fun execute() {
        val activity = fragment.activity ?: return
        val loader = fragment.interstitialAd ?: return
        val layout = adLayout ?: return
        loader.show(activity, layout, adView, size, object : NativeAdListener {
            override fun onLoadStarted() {}
            override fun onAdLoaded() {
                callback?.onResult(true)
            }

            override fun onAdFailed() {
                callback?.onResult(false)
            }

            override fun onPaidEvent(valueMicros: Long, currencyCode: String) {}
        }, key)
    }
}

package helpers

import adcallbacks.AdViewCallback
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.ads.NativeAdLoader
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
        loader.showAd(activity, layout, adView, size, key) { callback?.onResult(it) }
    }
}

/** Shows a native ad of this loader in layout, and tells onResult whether one filled. */
fun NativeAdLoader.showAd(activity: FragmentActivity, layout: ViewGroup, adView: NativeAdView, size: Int, key: String,
                          onResult: (Boolean) -> Unit) {
    show(activity, layout, adView, size, object : NativeAdListener {
        override fun onLoadStarted() {}
        override fun onAdLoaded() = onResult(true)
        override fun onAdFailed() = onResult(false)
        override fun onPaidEvent(valueMicros: Long, currencyCode: String) {}
    }, key)
}

package splash

import android.util.Log
import android.view.View
import android.widget.TextView
import app.billing.BillingManager
import app.util.SharedPrefsUtil
import appopenads.OpenAdCallback
import com.android.billingclient.api.Purchase
import com.calsanor.writediary.dinotes.ui.activities.splash.SplashActivity
import interstitial.OnAdClosedListener
import revenue.RevenueTracker
import session.SessionTimer

/** A billing connection that fails leaves the splash going on without it. */
class BillingErrorListener(val activity: SplashActivity) : BillingManager.PurchaseErrorListener {
    override fun onError(responseCode: Int) {
        Log.w("SplashActivity", "billing unavailable: $responseCode")
    }
}

/** Restores REMOVE_ADS when the store's history holds a purchase. */
class HistoryListener(val activity: SplashActivity) : BillingManager.HistoryListener {
    override fun onHistoryReceived(purchases: List<Purchase>?) {
        if (!purchases.isNullOrEmpty()) {
            SharedPrefsUtil.putBoolean("REMOVE_ADS", true)
            activity.removeAds = true
        }
    }
}

/** Once the splash interstitial has closed, or failed to load, the start button shows and the app goes on. */
class InterstitialShowListener(val activity: SplashActivity, val tvStart: TextView) : OnAdClosedListener {
    override fun onAdReady() {
        activity.isAdShowing = true
    }

    override fun onBackAdClosed(isLoaded: Boolean) {
        activity.isAdShowing = false
        activity.isAdClosed = true
        tvStart.visibility = View.VISIBLE
        activity.showAdsUnavailable()
    }
}

/** The splash's preloaded native ad only reports its revenue. */
class NativeAdShowListener(val activity: SplashActivity) : callback.NativeAdListener {
    override fun onLoadStarted() {}

    override fun onAdLoaded() {}

    override fun onAdFailed() {}

    override fun onPaidEvent(valueMicros: Long, currencyCode: String) {
        RevenueTracker.track(valueMicros, currencyCode)
    }
}

/** The splash's app-open ad: when it is dismissed the app goes on. */
class OpenAdListener(val activity: SplashActivity, val showAds: Boolean) : OpenAdCallback {
    override fun onAdDismissed() {
        activity.showAdsUnavailable()
    }

    override fun markLastOpened() {
        SessionTimer.getInstance().lastOpenedTime = System.currentTimeMillis()
    }

    override fun logAdEvent() {}

    override fun trackRevenue(precision: Long, currencyCode: String) {
        RevenueTracker.track(precision, currencyCode)
    }
}

/* Stand-in for the ad library's native-ad view factory (see admanager/AdManager.kt): an empty ad view, which no ad ever fills. */
package adviews

import android.app.Activity
import android.view.LayoutInflater
import com.calsanor.writediary.dinotes.R
import com.google.android.gms.ads.nativead.NativeAdView

object AdViewFactory {
    @JvmStatic
    fun getAdMobView100dp(activity: Activity?): NativeAdView =
        LayoutInflater.from(activity).inflate(R.layout.admob_ad_app_install_100dp, null) as NativeAdView

    @JvmStatic
    fun getAdMobView150dp(activity: Activity?): NativeAdView =
        LayoutInflater.from(activity).inflate(R.layout.admob_ad_app_install_100dp, null) as NativeAdView
}

/* Stand-in for the ad library's banner listener (see ads/BannerAdManager.kt). */
package adlistener

open class AdListener2 {
    open fun onAdFailedToLoad() {}
}

/* Stand-in for the ad library's native-ad listener (see ads/BannerAdManager.kt): told whether an ad filled. */
package adlistener

interface AdListener {
    fun onResult(isLoaded: Boolean)
}

/* Stand-in for the ad library's interstitial callback (see admanager/AdManager.kt): told whether an ad showed; none ever does. */
package adcallbacks

interface AdCallback {
    fun onResult(isLoaded: Boolean)
}

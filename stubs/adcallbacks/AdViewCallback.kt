/* Stand-in for the ad library's native-ad-view callback (see admanager/AdManager.kt): told whether the ad view filled; it never does. */
package adcallbacks

interface AdViewCallback {
    fun onResult(isLoaded: Boolean)
}

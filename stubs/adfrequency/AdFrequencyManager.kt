/* Stand-in for the ad library's spacing of full-screen ads (see admanager/AdManager.kt): one may show once reloadInterval ms have passed since the last. */
package adfrequency

class AdFrequencyManager private constructor() {
    var reloadInterval = 20000L
    var lastShownTime = 0L

    fun canShowAd(): Boolean = System.currentTimeMillis() - lastShownTime >= reloadInterval

    companion object {
        private val instance = AdFrequencyManager()

        @JvmStatic
        fun getInstance() = instance
    }
}

/* Stand-in for the ad library's native banner manager (see admanager/AdManager.kt): no ad ever fills. */
package nativeads

class BannerAdManager(val admobAdUnitId: String, val maxMediumAdUnitId: String, val maxSmallAdUnitId: String)

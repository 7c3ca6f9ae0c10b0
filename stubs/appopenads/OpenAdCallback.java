/* Stand-in for the ad library's open-ad callback (see bazooka/optimizeEcpm/openad/OpenAdEcpm.java); no open ad shows here, so it is never called. */
package appopenads;

public interface OpenAdCallback {
    void onAdDismissed();

    void markLastOpened();

    void logAdEvent();

    void trackRevenue(long precision, String currencyCode);
}

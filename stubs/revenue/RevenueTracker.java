/* Stand-in for the ad-revenue tracker (to Adjust); no ad earns here and nothing is sent. */
package revenue;

public class RevenueTracker {
    public static void track(long precision, String currencyCode) {
    }
}

/* Stand-in for the Play Billing library: a store that connects and holds no purchases, so the app stays unpaid. */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}

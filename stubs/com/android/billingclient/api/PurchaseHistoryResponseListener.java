/* Stand-in for the Play Billing library: a store that connects and holds no purchases, so the app stays unpaid. */
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> records);
}

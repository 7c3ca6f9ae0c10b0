/*
 * Stand-in for the Play Billing library: a store that connects and holds no purchases, so the app stays unpaid.
 * Calls answer on the main thread, as the library's do.
 */
package com.android.billingclient.api;

import android.app.Activity;
import java.util.List;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public abstract class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract void queryPurchaseHistoryAsync(String productType, PurchaseHistoryResponseListener listener);

    /** Starts buying one of the products; the result reaches the purchases listener. */
    public abstract BillingResult launchBillingFlow(Activity activity, List<String> productIds);

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new EmptyStore(listener);
        }
    }

    /** The store of this machine: it connects, and nothing was ever bought in it. */
    static final class EmptyStore extends BillingClient {
        private final Handler main = new Handler(Looper.getMainLooper());
        final PurchasesUpdatedListener purchasesListener;
        private boolean ready;

        EmptyStore(PurchasesUpdatedListener purchasesListener) {
            this.purchasesListener = purchasesListener;
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            ready = true;
            main.post(() -> listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK)));
        }

        @Override
        public void endConnection() {
            ready = false;
        }

        @Override
        public void queryPurchaseHistoryAsync(String productType, PurchaseHistoryResponseListener listener) {
            int code = ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
            main.post(() -> listener.onPurchaseHistoryResponse(BillingResult.of(code), new ArrayList<>()));
        }

        /** The store sells nothing here: the product is unavailable, and nothing is bought. */
        @Override
        public BillingResult launchBillingFlow(Activity activity, List<String> productIds) {
            BillingResult result = BillingResult.of(ready ? BillingResponseCode.ITEM_UNAVAILABLE : BillingResponseCode.SERVICE_DISCONNECTED);
            main.post(() -> purchasesListener.onPurchasesUpdated(result, null));
            return result;
        }
    }
}

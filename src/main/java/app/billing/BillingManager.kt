/*
 * Wraps a Play Billing BillingClient. initialize builds the client once with this object as its
 * purchase listener. connect runs pendingTask either at once or after BillingSetupListener sees a
 * successful setup. Results leave through the listener fields rather than return values. Without
 * initialize, billingClient stays null: connect and launchPurchase do nothing and the history
 * query reports null.
 */
package app.billing

import android.content.Context
import android.text.TextUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchaseHistoryResult
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.CompletableDeferred
import java.util.Objects

class BillingManager : PurchasesUpdatedListener {

    var debugLogging = true
    var billingClient: BillingClient? = null
    /**
     * Work to run once connected; connect and BillingSetupListener run it but never clear it, so
     * it runs again on every later connect or successful setup.
     */
    var pendingTask: Runnable? = null

    interface PurchaseListener {
        fun onPurchasesResult(responseCode: Int, purchases: List<Purchase>?)
        fun onHistoryLoaded(history: ArrayList<*>?)
    }

    /**
     * The client calls this because initialize registers this object; the code and list go to
     * purchaseListener unchanged, or are dropped when it is null.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val responseCode = billingResult.responseCode
        purchaseListener?.let { listener ->
            listener.onPurchasesResult(responseCode, purchases)
        }
    }

    interface HistoryListener {
        fun onHistoryReceived(purchases: List<Purchase>?)
    }

    interface PurchaseErrorListener {
        fun onError(responseCode: Int)
    }

    companion object {
        var instance: BillingManager? = null
    }

    var purchaseListener: PurchaseListener? = null
    var historyListener: HistoryListener? = null
    var errorListener: PurchaseErrorListener? = null
    var productListener: PurchaseListener? = null
    var connectionListener: BillingSetupListener? = null

    fun initialize(context: Context) {
        // Only the first call builds the client; later calls keep it and the context it was built
        // from.
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
        }
    }

    fun connect() {
        // A null client also takes the else branch, where startConnection is then skipped; each
        // attempt gets a new BillingSetupListener.
        if (billingClient?.isReady() == true) {
            pendingTask?.run()
        } else {
            billingClient?.startConnection(BillingSetupListener(this))
        }
    }


    /** Starts buying the first product the store sells of these; the result reaches purchaseListener. */
    fun launchPurchase(activity: android.app.Activity, productIds: List<String?>) {
        // Null ids are dropped before the call.
        billingClient?.launchBillingFlow(activity, productIds.filterNotNull())
    }

    suspend fun queryOldPurchaseHistory() {
        val client = billingClient
        // Query the in-app purchase history and wait for the result
        val purchaseHistory: PurchaseHistoryResult? = if (client == null) {
            null
        } else {
            // Made without a parent job; await suspends until the history listener completes it.
            val deferred = CompletableDeferred<PurchaseHistoryResult?>(null)
            val listener = PurchaseHistoryResponseListener { result, records ->
                deferred.complete(PurchaseHistoryResult(result, records))
            }
            client.queryPurchaseHistoryAsync("inapp", listener)
            deferred.await()
        }
        if (purchaseHistory != null) {
            if (debugLogging) {
                purchaseHistory.billingResult.responseCode
                Objects.toString(purchaseHistory.purchaseHistoryRecordList)
            }
            val responseCode = purchaseHistory.billingResult.responseCode
            // Only codes 0 and 7 count as success; any other code, like a missing client, gives
            // historyListener null.
            if (responseCode == 0 || responseCode == 7) {
                // Each record is rebuilt as a Purchase from its JSON and signature; a null record
                // list yields null, not an empty list.
                val purchases = purchaseHistory.purchaseHistoryRecordList?.map { Purchase(it.originalJson, it.signature) }
                historyListener?.onHistoryReceived(purchases)

                if (debugLogging) {
                    for (purchase: Purchase in purchases.orEmpty()) {
                        purchase.toString()
                        TextUtils.isEmpty(purchase.orderId)
                        purchase.purchaseTime
                        purchase.originalJson
                        purchase.products.toString()
                    }
                }
            } else {
                historyListener?.onHistoryReceived(null)
            }
        } else {
            historyListener?.onHistoryReceived(null)
        }
    }
}

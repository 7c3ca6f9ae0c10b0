package app.billing

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils
import androidx.core.app.h0_2
import b3.e0_2
import b3.e_2
import b3.g0_2
import b3.j_2
import b3.k_2
import b3.o_2
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.f_2
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzu
import lf.r_2
import java.util.Objects

class BillingManager : k_2 {

    var debugLogging = true
    var billingClient: com.android.billingclient.api.a_2? = null
    var pendingTask: Runnable? = null

    interface PurchaseListener {
        fun onPurchasesResult(responseCode: Int, purchases: List<Purchase>?)
        fun onHistoryLoaded(history: ArrayList<*>?)
    }

    /**
     * Purchase updates are passed on with their response code, or dropped when no listener is set.
     */
    override fun a(billingResult: com.android.billingclient.api.c_2, purchases: MutableList<Purchase>?) {
        val responseCode = billingResult.a_5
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

    fun initialize(context: Context) {
        // Only the first call creates a client, so later calls keep the first context.
        if (billingClient == null) {
            billingClient = com.android.billingclient.api.a_2(context, this)
        }
    }

    fun connect() {
        // If the client is already connected, the pending task runs immediately and no setup is
        // done.
        if (billingClient?.t() == true) {
            pendingTask?.run()
        } else {
            billingClient?.also { client ->
                val setupListener = BillingSetupListener(this)
                if (client.t()) {
                    zzb.zzi("BillingClient", "Service connection is valid. No need to re-initialize.")
                    client.f.f(zd.e_2.H(6))
                    setupListener.a(f_2.i)
                } else if (client.a == 1) {
                    zzb.zzj("BillingClient", "Client is already in the process of connecting to billing service.")
                    val result = f_2.d
                    client.f.e(zd.e_2.G(37, 6, result))
                    setupListener.a(result)
                } else if (client.a == 3) {
                    zzb.zzj(
                        "BillingClient",
                        "Client was already closed and can't be reused. Please create another instance."
                    )
                    val result = f_2.j
                    client.f.e(zd.e_2.G(38, 6, result))
                    setupListener.a(result)
                } else {
                    // The client is marked as connecting before binding, so concurrent calls take
                    // the branch above.
                    client.a = 1
                    // Register the purchase update receiver once
                    val broadcastManager = client.d
                    val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                    filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")
                    val receiverState = broadcastManager.b
                    val context = broadcastManager.a
                    // The flag stops the receiver from being registered twice across retries.
                    if (!receiverState.c) {
                        // On API 33 and above, registration goes through a different call than on
                        // older releases.
                        if (Build.VERSION.SDK_INT >= 33) {
                            h0_2.g(context, receiverState.d.b, filter)
                        } else {
                            context.registerReceiver(receiverState.d.b, filter)
                        }
                        receiverState.c = true
                    }
                    zzb.zzi("BillingClient", "Starting in-app billing setup.")
                    client.h = o_2(client, setupListener)
                    // Bind to the Play Store billing service
                    val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                    // Setting the package limits the lookup to services in the Play Store package.
                    intent.setPackage("com.android.vending")
                    val services = client.e.packageManager.queryIntentServices(intent, 0)
                    var reason = 1
                    if (services != null && !services.isEmpty()) {
                        val serviceInfo = services[0].serviceInfo
                        // If the first service has no serviceInfo, the reason stays 1.
                        if (serviceInfo != null) {
                            val packageName = serviceInfo.packageName
                            val name = serviceInfo.name
                            // A service is used only if it belongs to that package and has a class
                            // name, and it is then bound through an explicit intent.
                            if ("com.android.vending" == packageName && name != null) {
                                val component = ComponentName(packageName, name)
                                val explicitIntent = Intent(intent)
                                explicitIntent.component = component
                                explicitIntent.putExtra("playBillingLibraryVersion", client.b)
                                // Flag 1 is Context.BIND_AUTO_CREATE.
                                if (client.e.bindService(explicitIntent, client.h, 1)) {
                                    zzb.zzi("BillingClient", "Service was bonded successfully.")
                                    // After a successful bind, the result is not reported here, so
                                    // the failure path below is skipped.
                                    return
                                }
                                zzb.zzj("BillingClient", "Connection to Billing service is blocked.")
                                reason = 39
                            } else {
                                zzb.zzj("BillingClient", "The device doesn't have valid Play Store.")
                                reason = 40
                            }
                        }
                    } else {
                        reason = 41
                    }
                    // The state is reset from connecting, so a later connect can try again.
                    client.a = 0
                    zzb.zzi("BillingClient", "Billing service unavailable on device.")
                    val result = f_2.c
                    client.f.e(zd.e_2.G(reason, 6, result))
                    setupListener.a(result)
                }
            }
        }
    }


    suspend fun queryOldPurchaseHistory() {
        val client = billingClient
        // Query the in-app purchase history and wait for the result
        val purchaseHistory: j_2? = if (client == null) {
            null
        } else {
            val deferred = r_2<j_2?>(null)
            val listener = e_2(deferred)
            if (!client.t()) {
                val result = f_2.j
                client.f.e(zd.e_2.G(2, 9, result))
                listener.a(result, zzu.zzk())
            } else if (TextUtils.isEmpty("inapp")) {
                zzb.zzj("BillingClient", "Please provide a valid product type.")
                val result = f_2.e
                client.f.e(zd.e_2.G(50, 9, result))
                listener.a(result, zzu.zzk())
            } else if (client.y(g0_2(client, "inapp", listener, 0), 30000L, e0_2(client, listener), client.u()) == null) {
                val result = client.w()
                client.f.e(zd.e_2.G(25, 9, result))
                listener.a(result, zzu.zzk())
            }
            deferred.z()
        }
        if (purchaseHistory != null) {
            if (debugLogging) {
                purchaseHistory.a.a_5
                Objects.toString(purchaseHistory.b)
            }
            val responseCode = purchaseHistory.a.a_5
            // Play Billing code 0 is OK and code 7 is ITEM_ALREADY_OWNED; both are treated as
            // success.
            if (responseCode == 0 || responseCode == 7) {
                historyListener?.onHistoryReceived(purchaseHistory.b as List<Purchase>?)

                if (debugLogging) {
                    for (purchase: Purchase in purchaseHistory.b as List<Purchase>) {
                        purchase.toString()
                        TextUtils.isEmpty(purchase.c.optString("orderId"))
                        purchase.c.optLong("purchaseTime")
                        purchase.a()
                        purchase.b().toString()
                    }
                }
            } else {
                historyListener?.onHistoryReceived(null)
            }
        } else {
            // With no client or no result, listeners get null, as they do for failure codes.
            historyListener?.onHistoryReceived(null)
        }
    }
}

/*
 * Receives connection callbacks for a BillingManager: setup code 0 runs its pendingTask, any other
 * code goes to errorListener, and a disconnection is reported there as -1.
 */
package app.billing

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class BillingSetupListener(val billingManager: BillingManager) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            0 -> {
                billingManager.pendingTask?.run()
            }
            else -> {
                billingManager.errorListener?.onError(billingResult.responseCode)
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        billingManager.errorListener?.onError(-1)
    }
}

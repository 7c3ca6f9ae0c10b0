package app.billing

import b3.f_2

class BillingSetupListener(val billingManager: BillingManager) : f_2 {
    override fun a(billingResult: com.android.billingclient.api.c_2) {
        when (billingResult.a_5) {
            // Code 0 is success, which runs the task queued before connecting.
            0 -> {
                billingManager.pendingTask?.run()
            }
            else -> {
                billingManager.errorListener?.onError(billingResult.a_5)
            }
        }
    }

    override fun b() {
        // A fixed -1 is reported instead of a billing result code.
        billingManager.errorListener?.onError(-1)
    }
}

package premium

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.billing.BillingManager
import app.util.ToastUtil
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.ui.activities.premium.PremiumActivity

/** The store could not be reached: the user is told. */
class PremiumErrorListener : BillingManager.PurchaseErrorListener {
    override fun onError(responseCode: Int) {
        ToastUtil.showErrorToast(R.string.iap_purchase_failed)
    }
}

/** A purchase that went through unlocks premium; any other answer leaves the app as it is. */
class PremiumPurchaseListener(val activity: PremiumActivity) : BillingManager.PurchaseListener {
    override fun onPurchasesResult(responseCode: Int, purchases: List<Purchase>?) {
        if ((responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) ||
            responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            PremiumActivity.handlePurchaseSuccess(activity)
        } else if (responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
            ToastUtil.showErrorToast(R.string.iap_purchase_failed)
        }
    }

    override fun onHistoryLoaded(history: ArrayList<*>?) {}
}

/** The member button's purchase is answered as the premium one. */
typealias MemberErrorListener = PremiumErrorListener
typealias MemberPurchaseListener = PremiumPurchaseListener

/** Once the feature list is scrolled to its end, the arrow that points down goes. */
class FeatureScrollListener(val activity: PremiumActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!recyclerView.canScrollVertically(1)) {
            activity.binding?.imgArrow?.clearAnimation()
            activity.binding?.imgArrow?.visibility = View.INVISIBLE
        }
    }
}

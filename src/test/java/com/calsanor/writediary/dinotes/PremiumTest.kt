/*
 * Tests the premium purchase path through PremiumActivity and BillingManager. The store is either
 * left as the app builds it or replaced by PaidStore. A successful purchase sets REMOVE_ADS in
 * shared preferences, empties the list of premium themes, finishes the premium screen, and hides
 * the remove-ads row once the looper is drained. Each test clears the shared BillingManager first
 * and resets REMOVE_ADS afterwards.
 */
package com.calsanor.writediary.dinotes

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.billing.BillingManager
import app.util.SharedPrefsUtil
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.calsanor.writediary.dinotes.base.GlobalApp
import com.calsanor.writediary.dinotes.ui.activities.MainActivity
import com.calsanor.writediary.dinotes.ui.activities.premium.PremiumActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    /** The store set to paid, here in the tests alone: a purchase goes through. */
    class PaidStore(val listener: BillingManager) : BillingClient() {
        override fun isReady() = true
        override fun startConnection(listener: BillingClientStateListener) = Unit
        override fun endConnection() = Unit
        override fun queryPurchaseHistoryAsync(productType: String, listener: PurchaseHistoryResponseListener) = Unit
        override fun launchBillingFlow(activity: Activity, productIds: List<String>): BillingResult {
            val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
            // The purchase is built from a JSON object holding only the first product id, with an
            // empty signature.
            listener.onPurchasesUpdated(ok, mutableListOf(Purchase("{\"productId\":\"${productIds[0]}\"}", "")))
            return ok
        }
    }

    /**
     * A getter, so each read takes the current theme list rather than a snapshot.
     */
    private val premiumThemes get() = GlobalApp.instance.themes.filter { it.isPremium }.map { it.type }

    /** The premium screen's arrow bounces for ever: frames run only as the clock goes on. */
    @Before
    fun stepFramesByTheClock() {
        ShadowChoreographer.setPaused(true)
        // Clearing the shared instance makes the app build its own manager, so a PaidStore set in
        // one test is not reused in the next.
        BillingManager.instance = null
    }

    @After
    fun unpaidAgain() {
        SharedPrefsUtil.putBoolean("REMOVE_ADS", false)
        ShadowChoreographer.setPaused(false)
    }

    private fun buy(): ActivityController<PremiumActivity> {
        val premium = Robolectric.buildActivity(PremiumActivity::class.java).setup()
        // The clock moves on two seconds before the buy button is clicked, and the looper is
        // drained after it so the purchase result has been handled.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        premium.get().findViewById<View>(R.id.btn_premium_member)!!.performClick()
        ShadowLooper.idleMainLooper()
        return premium
    }

    @Test
    fun theUnpaidStoreRefusesThePurchase() {
        val locked = premiumThemes
        val premium = buy().get()
        assertFalse(SharedPrefsUtil.getBoolean("REMOVE_ADS", false))
        // The premium list read before buying is the expected five, and it is unchanged after the
        // refused purchase.
        assertEquals(listOf("DARK1", "DARK3", "DODGER", "FLAMINGO", "ROGUE"), locked)
        assertEquals(locked, premiumThemes)
        assertFalse(premium.isFinishing)
        // The label under the buy button says what the price is: paid once.
        assertEquals("One-time payment", premium.findViewById<TextView>(R.id.txt_currency_unit)!!.text.toString())
    }

    @Test
    fun aPaidPurchaseRemovesAdsUnlocksThemesAndHidesTheRow() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Set after MainActivity has started, so the manager the premium screen uses is this one,
        // with PaidStore.
        BillingManager.instance = BillingManager().apply { billingClient = PaidStore(this) }
        val premium = buy()
        assertTrue(SharedPrefsUtil.getBoolean("REMOVE_ADS", false))
        assertEquals(emptyList<String>(), premiumThemes)
        assertTrue(premium.get().isFinishing)
        // Destroying the premium screen and draining the looper lets MainActivity react before the
        // row is checked.
        premium.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, main.findViewById<View>(R.id.btn_setting_remove_ads)!!.visibility)
    }
}

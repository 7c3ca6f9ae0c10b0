/*
 * Shows the premium offer: a list of six features, an underlined price label, falling emoji and an
 * animated arrow, plus a member button that starts an in-app purchase. Both onCreate and the
 * member button set up the shared BillingManager.instance. Each path sets its error and purchase
 * listeners, stores a pendingTask that launches a purchase for two product ids, and then calls
 * connect. handlePurchaseSuccess sets REMOVE_ADS, unlocks themes, marks the activity as purchased
 * and finishes it, which makes onDestroy post a MessageEvent with code 18.
 */
package com.calsanor.writediary.dinotes.ui.activities.premium

import adapters.PremiumFeatureAdapter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import bazooka.optimizeEcpm.openad.OpenAdEcpm
import app.billing.BillingManager
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseActivity
import com.calsanor.writediary.dinotes.base.GlobalApp
import com.calsanor.writediary.dinotes.model.MessageEvent
import com.calsanor.writediary.dinotes.model.enums.LogEvents
import databinding.ActivityPremiumBinding
import java.util.ArrayList
import listener.ViewClickListener
import org.greenrobot.eventbus.EventBus
import premium.FeatureScrollListener
import premium.MemberErrorListener
import premium.MemberPurchaseListener
import premium.PremiumErrorListener
import premium.PremiumPurchaseListener
import app.util.AppResources
import app.util.SharedPrefsUtil
import app.util.ToastUtil

class PremiumActivity : BaseActivity(), ViewClickListener {
    /**
     * Only handlePurchaseSuccess sets this; onDestroy reads it to decide whether to post code 18.
     */
    var purchased = false

    var binding: ActivityPremiumBinding? = null

    init {
        Handler()
    }


    companion object {
        @JvmStatic
        fun handlePurchaseSuccess(act: PremiumActivity) {
            SharedPrefsUtil.putBoolean("REMOVE_ADS", true)
            val openadEcpm = OpenAdEcpm.c()
            openadEcpm.i = true
            val typedValue = TypedValue()
            GlobalApp.instance.unlockThemes(true)
            act.purchased = true
            val currentTheme = act.getTheme()
            // With resolveRefs true, resourceId holds the resource that themePrimary points to in
            // the activity's theme, and the toast uses it for its icon.
            currentTheme.resolveAttribute(R.attr.themePrimary, typedValue, true)
            ToastUtil.showSuccessIconToast(R.string.iap_purchase_successfully, typedValue.resourceId)
            act.finish()
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            if (!isClickAllowed) {
                return
            }
            when (v.id) {
                R.id.btn_premium_back -> onBackPressed()
                R.id.btn_premium_member -> {
                    // The member button builds the same two product ids as onCreate, and it
                    // replaces the Premium listeners set in onCreate with the Member variants.
                    val skuIdList: MutableList<String?> = ArrayList<String?>()
                    skuIdList.add("note.diary.remove.ad")
                    skuIdList.add("note.diary.test.purchased")

                    //inApp
                    if (BillingManager.instance == null) BillingManager.instance =
                        BillingManager()
                    // On this path initialize runs on every tap, whereas onCreate skips it when a
                    // ready client already exists.
                    BillingManager.instance!!.initialize(this)

                    BillingManager.instance!!.errorListener =
                        MemberErrorListener()
                    BillingManager.instance!!.purchaseListener =
                        MemberPurchaseListener(this)

                    // The purchase launch is stored rather than called here, and it is assigned
                    // before connect is called.
                    BillingManager.instance!!.pendingTask = Runnable { BillingManager.instance!!.launchPurchase(this, skuIdList) }
                    BillingManager.instance!!.connect()
                }
            }
        }
    }

    @RequiresApi(23)
    public override fun onCreate(savedInstanceState: Bundle?) {

        // hideSystemBars runs before super.onCreate and before the theme is applied.
        hideSystemBars()
        super.onCreate(savedInstanceState)
        setTheme(BaseActivity.themeResId)
        // The layout extends behind the status bar and its icons are drawn dark; together with the
        // transparent bar color set below, the screen's own header shows through.
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, which matches the annotation.
        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        )

        binding = DataBindingUtil.setContentView<ActivityPremiumBinding>(this, R.layout.activity_premium)

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        getWindow().setStatusBarColor(Color.TRANSPARENT)


        logEvent(LogEvents.VIEW_SCREEN_ADS, null)

        if (BillingManager.instance == null) BillingManager.instance =
            BillingManager()
        // Billing is re-initialized only when there is no client or the client is not ready
        // false. Otherwise the existing client is kept.
        if (BillingManager.instance!!
                .billingClient == null || !BillingManager.instance!!
                .billingClient!!.isReady()
        ) {
            if (BillingManager.instance == null)
                BillingManager.instance = BillingManager()

            BillingManager.instance!!.initialize(this)
            BillingManager.instance!!.debugLogging = false
        }

        val skuIdList: MutableList<String?> = ArrayList<String?>()

        skuIdList.add("note.diary.remove.ad")
        skuIdList.add("note.diary.test.purchased")



        if (BillingManager.instance == null) BillingManager.instance =
            BillingManager()
        // These listeners and the pendingTask stay in place until a tap on the member button
        // overwrites them.
        BillingManager.instance!!.errorListener = PremiumErrorListener()
        BillingManager.instance!!.purchaseListener =
            PremiumPurchaseListener(this)

        BillingManager.instance!!.pendingTask = Runnable { BillingManager.instance!!.launchPurchase(this, skuIdList) }
        BillingManager.instance!!.connect()

        scaleView(binding?.imgPremium!!, 320, 320)

        scaleView(binding?.btnPremiumMember!!, 745, 156)
        val mTextView = findViewById<TextView>(R.id.txt_currency_unit)
        val text = getString(R.string.txt_money)
        val content = SpannableString(text)
        // The underline covers the whole label, from index 0 to its length.
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        mTextView!!.text = content
        AppResources.setClickListener(binding?.btnPremiumBack, this)
        AppResources.setClickListener(binding?.btnPremiumMember, this)

        binding?.rvFeatures!!.setLayoutManager(
            androidx.recyclerview.widget.LinearLayoutManager(
                this,
                androidx.recyclerview.widget.LinearLayoutManager.VERTICAL,
                false
            )
        )
        val images = intArrayOf(
            R.drawable.p_rm_ads_button,
            R.drawable.p_dark_mode,
            R.drawable.p_analyst,
            R.drawable.p_export_csg,
            R.drawable.p_cloud_storage,
            R.drawable.p_morefuntion
        )
        val names = arrayOf(
            getString(R.string.text_no_ads),
            getString(R.string.text_dark_themes),
            getString(R.string.text_advance),
            getString(R.string.text_export),
            getString(R.string.text_backup),
            getString(R.string.text_more)
        )

        val listItems: MutableList<PremiumFeatureAdapter.FeatureItem> = ArrayList()
        // Index i pairs images[i] with names[i], so both arrays must keep the same order and hold
        // at least six entries.
        for (i in intArrayOf(0, 1, 2, 3, 4, 5)) {
            listItems.add(PremiumFeatureAdapter.FeatureItem(images[i], names[i]))
        }

        val adapter = PremiumFeatureAdapter(this, listItems)

        binding?.rvFeatures!!.setAdapter(adapter)
        // The scroll listener receives the activity itself, so it can act on this screen.
        binding?.rvFeatures!!.addOnScrollListener(FeatureScrollListener(this))

        binding?.emojiRain?.addEmoji(R.drawable.ic_rain)
        binding?.emojiRain?.addEmoji(R.drawable.ic_rain2)
        binding?.emojiRain?.addEmoji(R.drawable.ic_rain3)
        binding?.emojiRain?.addEmoji(R.drawable.ic_rain4)
        binding?.emojiRain?.addEmoji(R.drawable.ic_rain5)
        binding?.emojiRain?.startDropping()
        binding?.emojiRain?.setPer(3)
        binding?.emojiRain?.setDuration(600000)
        binding?.emojiRain?.setDropDuration(10000)
        binding?.emojiRain?.setDropFrequency(1000)
        binding?.emojiRain?.startDropping()
        val transitionAnimation =
            AnimationUtils.loadAnimation(this, R.anim.translate_arrow_premium)
        binding?.imgArrow?.startAnimation(transitionAnimation)
    }

    override fun onDestroy() {
        // Only a purchase completed through handlePurchaseSuccess leads to the code 18 event.
        if (purchased) {
            EventBus.getDefault().post(MessageEvent(18, 0L))
        }
        // This stops the arrow animation started at the end of onCreate before the views go away.
        binding?.imgArrow?.clearAnimation()
        super.onDestroy()
    }

    override fun onStop() {
        // The rain stops, and its drops go, once the screen is no longer seen.
        binding?.emojiRain?.stopDropping()
        super.onStop()
    }

}

/*
 * Decides at launch whether to run the splash flow or to pass straight through. When the activity
 * is task root, or KEY_LOCK_APP_WHEN_STOP was left true by an earlier onPause or onStop, it shows
 * the splash layout, starts loading the app-open and interstitial ads, and connects billing. It
 * then either loads and shows the interstitial or launches SplashLaunchBlock. Otherwise it
 * finishes, first forwarding an EXTRA_GOTO_MAIN request and its optional extras to MainActivity in
 * a new cleared task. The listener and runnable objects created here are all handed this activity,
 * and onDestroy resets the lock flag that onPause and onStop set.
 */
package com.calsanor.writediary.dinotes.ui.activities.splash

import adfrequency.AdFrequencyManager
import adview.AdViewHelper
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import bazooka.optimizeEcpm.openad.OpenAdEcpm
import click.ClickHandler
import com.applovin.exoplayer2.video.TaskRunnable
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseActivity
import com.calsanor.writediary.dinotes.base.GlobalApp
import com.calsanor.writediary.dinotes.model.enums.LogEvents
import com.calsanor.writediary.dinotes.ui.activities.MainActivity
import app.billing.BillingManager
import idgen.IdGenerator
import interstitial.InterstitialAdLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import loading.LoadingHelper
import app.ads.NativeAdLoader
import route.RouteFragment
import splash.BillingErrorListener
import splash.HistoryListener
import splash.InterstitialShowListener
import splash.NativeAdShowListener
import splash.OpenAdListener
import splash.SplashLaunchBlock
import splash.SplashStartRunnable
import app.util.AppResources
import app.util.SharedPrefsUtil
import app.util.UiScheduler

class SplashActivity : BaseActivity() {
    /**
     * Assigned only in the splash branch of onCreate; showFragment dereferences it with !!.
     */
    @JvmField
    var fragmentManager: FragmentManager? = null
    var loadingHelper: LoadingHelper? = null
    var isAdShowing = false
    var removeAds = false
    /**
     * Set to true by showAdsUnavailable and on the forwarding path of onCreate.
     */
    var goToMain: Boolean = false
    var isAdClosed = false
    var splashInterstitialAd: InterstitialAdLoader? = null
    var splashStartTime = 0L
    var isStarted = false
    @JvmField
    var shouldFinish = false

    /**
     * Built once per instance from the current time in milliseconds followed by IdGenerator's next
     * value, and given to appOpenAd as its placementKey.
     */
    val sessionKey: String = "" + System.currentTimeMillis() + IdGenerator.instance.next()
    var appOpenAd: NativeAdLoader? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        hideSystemBars()
        super.onCreate(savedInstanceState)
        logEvent(LogEvents.USER_IN_SPLASH, null)
        val theme = BaseActivity.themeResId
        setTheme(theme)
        animationEnabled = false

        sendDeleteNotification()

        if (SharedPrefsUtil.getBoolean("REMOVE_ADS", false)) {
            removeAds = SharedPrefsUtil.getBoolean("REMOVE_ADS", false)
        }

        // Reset to false on every launch, before the splash or pass-through branch is chosen.
        SharedPrefsUtil.putBoolean("KEY_IS_OPEN_LOCK_APP", false)

        // KEY_LOCK_APP_WHEN_STOP lets the splash run even when this activity is not the task root.
        if (isTaskRoot || SharedPrefsUtil.getBoolean("KEY_LOCK_APP_WHEN_STOP", false)) {
            setContentView(R.layout.activity_splash)
            fragmentManager = supportFragmentManager
            val imvLogo = findViewById<ImageView>(R.id.imv_logo)
            val tvAds = findViewById<TextView>(R.id.tvAds)
            scaleView(imvLogo!!, 391, 444)
            val tvStartSplash = findViewById<TextView>(R.id.tvStartSplash)
            AppResources.setClickListener(tvStartSplash, ClickHandler(this, 0))

            removeAds = SharedPrefsUtil.getBoolean("REMOVE_ADS", false)

            appOpenAd = NativeAdLoader(
                "YOUR_AD_UNIT_ID_1",
                "YOUR_AD_UNIT_ID_2",
                "YOUR_AD_UNIT_ID_3"
            )
            // The loader is configured and loadAd is started before NativeAdShowListener is
            // attached at the assignment below.
            appOpenAd!!.listener?.onReset()
            appOpenAd!!.showWhenReady = false
            appOpenAd!!.placementKey = sessionKey
            appOpenAd!!.loadAd(this)
            if (appOpenAd != null) {
                appOpenAd!!.listener = NativeAdShowListener(this)
            }

            splashInterstitialAd = InterstitialAdLoader(
                "YOUR_AD_UNIT_ID_4",
                "YOUR_AD_UNIT_ID_5",
                "YOUR_AD_UNIT_ID_6",
            )

            loadingHelper = LoadingHelper.create(this)

            // If RELOAD_TIMER_SHOW_FULL_AD_ECPM was never stored, the value 20000 is used.
            AdFrequencyManager.getInstance().reloadInterval =
                SharedPrefsUtil.getLong("RELOAD_TIMER_SHOW_FULL_AD_ECPM", 20000L)
            OpenAdEcpm.c().i = removeAds
            // When BETWEEN_SHOW_OPEN_AD is absent, the current value is kept as the default.
            OpenAdEcpm.s = SharedPrefsUtil.getLong(
                "BETWEEN_SHOW_OPEN_AD",
                OpenAdEcpm.s
            )
            OpenAdEcpm.c().o = true
            if (!removeAds) {
                OpenAdEcpm.c().i()
                AdViewHelper.show(tvAds)
            } else {
                AdViewHelper.hide(tvAds)
            }

            // time when the splash screen started
            splashStartTime = System.currentTimeMillis()

            // Billing service setup
            if (BillingManager.instance == null) {
                BillingManager.instance = BillingManager()
            }
            val billingService = BillingManager.instance as BillingManager
            billingService.initialize(this)
            billingService.debugLogging = false
            billingService.errorListener = BillingErrorListener(this)
            billingService.historyListener = HistoryListener(this)
            // Running the query in lifecycleScope cancels it when this activity is destroyed.
            billingService.pendingTask = Runnable { lifecycleScope.launch { billingService.queryOldPurchaseHistory() } }
            // connect runs last, after the error, history and pending-task hooks are in place.
            billingService.connect()

            loadingHelper = LoadingHelper.create(this)
            // The interstitial is tried only when the network is available, REMOVE_ADS is not set
            // and the frequency manager allows an ad. Otherwise SplashLaunchBlock runs on the main
            // dispatcher with a null second argument.
            if (AppResources.isNetworkAvailable(this) &&
                !SharedPrefsUtil.getBoolean("REMOVE_ADS", false) &&
                AdFrequencyManager.getInstance().canShowAd()
            ) {
                splashInterstitialAd?.timeout = 15000L
                splashInterstitialAd?.autoReload = false
                splashInterstitialAd?.listener = InterstitialShowListener(this, tvStartSplash!!)

                splashInterstitialAd?.let {
                    it.activity = this
                    it.isClosed = false
                    // If an ad is already loaded and not showing, onAdReady is fired at once, and
                    // loadAndShow is still called after it.
                    if (it.isLoaded() && !it.isShowing) {
                        it.listener?.onAdReady()
                    }
                    it.loadAndShow(this)
                }
            } else {
                lifecycleScope.launch(Dispatchers.Main, block = SplashLaunchBlock(this, null))
            }

            // Stops here so the pass-through branch below never runs after a splash.
            return
        }

        // If the app is already marked as opened, this activity just closes without forwarding
        // anything.
        if (GlobalApp.instance.isAppOpened) {
            finish()
            return
        }

        // A missing is_first_install_app counts as a first install (default true), so nothing is
        // forwarded until that flag has been written as false.
        if (!SharedPrefsUtil.getBoolean(
                "is_first_install_app",
                true
            ) && intent.getBooleanExtra("EXTRA_GOTO_MAIN", false)
        ) {
            goToMain = true

            val mainIntent = Intent(this, MainActivity::class.java)
            // The condition above already required this extra, so true is always copied here.
            mainIntent.putExtra("EXTRA_GOTO_MAIN", intent.getBooleanExtra("EXTRA_GOTO_MAIN", false))
            mainIntent.putExtra("EXTRA_LOCK", false)

            // Add optional extras
            if (hasIntentExtra("EXTRA_ID")) {
                mainIntent.putExtra("EXTRA_ID", intent.getLongExtra("EXTRA_ID", 0L))
            }
            if (hasIntentExtra("EXTRA_TEXT_SHARE")) {
                mainIntent.putExtra("EXTRA_TEXT_SHARE", intent.getStringExtra("EXTRA_TEXT_SHARE"))
            }

            if (hasIntentExtra("EXTRA_TEXT_SEARCH")) {
                mainIntent.putExtra("EXTRA_TEXT_SEARCH", intent.getStringExtra("EXTRA_TEXT_SEARCH"))
            }
            // NEW_TASK with CLEAR_TASK starts MainActivity as the root of a fresh task, removing
            // any activities already in it.
            mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(mainIntent)
        }
        // Every non-splash path ends here, whether or not MainActivity was started.
        finish()
    }

    fun showAdsUnavailable() {
        val tvStartSplash = findViewById<TextView>(R.id.tvStartSplash)
        val tvAds = findViewById<TextView>(R.id.tvAds)

        goToMain = true
        // The two views are looked up on the calling thread, and the runnable that receives them
        // is posted to the UI thread.
        runOnUiThread(TaskRunnable(1, this, tvStartSplash, tvAds))
    }

    /**
     * Only usable after the splash branch of onCreate, because fragmentManager is null otherwise.
     * A null frg also throws.
     */
    fun showFragment(frg: Fragment?, tag: String?) {
        fragmentManager!!.beginTransaction()
            .replace(R.id.fl_root, frg!!, tag)
            .commitAllowingStateLoss()
    }

    /**
     * Clears the lock flag so that a later cold start is again gated by isTaskRoot.
     */
    override fun onDestroy() {
        SharedPrefsUtil.putBoolean("KEY_LOCK_APP_WHEN_STOP", false)
        splashInterstitialAd?.destroy()

        super.onDestroy()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK ->                 // back is ignored on the splash screen
                return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The immersive sticky flags are reapplied on every resume, so the system and navigation bars
     * stay hidden after returning to the screen.
     */
    override fun onResume() {
        super.onResume()
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            .or(View.SYSTEM_UI_FLAG_FULLSCREEN)
            .or(View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            .or(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            .or(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            .or(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
    }

    override fun onPause() {
        // Written in both onPause and onStop, so the next onCreate shows the splash even when the
        // activity is not the task root.
        SharedPrefsUtil.putBoolean("KEY_LOCK_APP_WHEN_STOP", true)
        super.onPause()
    }

    override fun onStop() {
        SharedPrefsUtil.putBoolean("KEY_LOCK_APP_WHEN_STOP", true)
        super.onStop()
    }

    companion object {
        @JvmStatic
        fun showOpenAd(splashActivity: SplashActivity, showAds: Boolean) {
            val openAdEcpm = OpenAdEcpm.c()
            if (!(openAdEcpm.e() && openAdEcpm.g())) {
                splashActivity.logEvent(
                    LogEvents.AOA_FAILED_NOT_AVAILABLE_IN_SPLASH,
                    null
                )
                splashActivity.showAdsUnavailable()
                OpenAdEcpm.c().l = false
                return
            }
            OpenAdEcpm.c().g = OpenAdListener(
                splashActivity,
                showAds
            )
            if (OpenAdEcpm.c().e == null) {
                OpenAdEcpm.c().e = splashActivity
            }
            OpenAdEcpm.c().h()
        }

        @JvmStatic
        @JvmOverloads
        fun startWithExtras(
            activity: SplashActivity,
            id: Long = 0L,
            textShare: String = "",
            textSearch: String = ""
        ) {
            activity.runOnUiThread(
                SplashStartRunnable(
                    activity,
                    id,
                    textShare,
                    textSearch
                )
            )
        }
    }

    /**
     * Passes exactly one extra and leaves the others at their defaults. For example,
     * "EXTRA_TEXT_SHARE" holding "hi" becomes startWithExtras(this, 0L, "hi", ""). Unknown names
     * and absent extras do nothing.
     */
    fun routeIntentExtra(extra: String) {
        when (extra) {
            "EXTRA_ID" -> if (hasIntentExtra(extra)) {
                startWithExtras(this, intent.getLongExtra(extra, 0L))
            }

            "EXTRA_TEXT_SHARE" -> if (hasIntentExtra(extra)) {
                startWithExtras(this, textShare = intent.getStringExtra(extra)!!)
            }

            "EXTRA_TEXT_SEARCH" -> if (hasIntentExtra(extra)) {
                startWithExtras(this, textSearch = intent.getStringExtra(extra)!!)
            }
        }
    }

    fun hasIntentExtra(extra: String): Boolean {
        return intent.hasExtra(extra)
    }

    /**
     * Reads the extras from the new intent argument, because super.onNewIntent does not replace
     * getIntent. Absent extras reach RouteFragment as 0L or "".
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        sendDeleteNotification()
        var id: Long = 0L
        var text = ""
        var textSearch = ""
        if (intent != null) {
            if (intent.hasExtra("EXTRA_ID")) {
                id = intent.getLongExtra("EXTRA_ID", 0L)
            }
            if (intent.hasExtra("EXTRA_TEXT_SHARE")) {
                text = intent.getStringExtra("EXTRA_TEXT_SHARE")!!
            }
            if (intent.hasExtra("EXTRA_TEXT_SEARCH")) {
                textSearch = intent.getStringExtra("EXTRA_TEXT_SEARCH")!!
            }
        }
        val routeFragment = RouteFragment.newInstance(id, text, textSearch)
        showFragment(routeFragment, RouteFragment.javaClass.name)
    }

    /**
     * findViewById runs on the calling thread, and only the visibility change is posted to the
     * main thread.
     */
    fun showProgress() {
        val rlProgressBar = findViewById<RelativeLayout>(R.id.progressBarRoot)
        UiScheduler.postToMain { rlProgressBar!!.visibility = View.VISIBLE }
    }
}

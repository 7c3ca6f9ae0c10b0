package com.calsanor.writediary.dinotes.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import butterknife.ButterKnife
import butterknife.Unbinder

import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.model.HeaderBuilder
import com.calsanor.writediary.dinotes.model.enums.EnumTypeTime
import com.calsanor.writediary.dinotes.model.enums.LogEvents
import com.calsanor.writediary.dinotes.ui.activities.MainActivity
import com.google.android.gms.ads.nativead.NativeAdView

import admanager.AdListener
import admanager.AdManager

import helpers.AdLayoutHelper
import helpers.NativeAdLoadTask
import helpers.TutorialListener

import java.util.Calendar
import java.util.Date

import kotlin.random.Random

import ui.binding.LayoutHeaderBinding

import app.util.AppResources
import app.util.SharedPrefsUtil
import app.util.UiScheduler

import tutorial.TutorialView

import ui.dialog.ProgressDialog

import app.database.RealmProvider

import app.ads.NativeAdLoader

import nativeads.BannerAdManager
import nativeads.NativeAdListener

import adcallbacks.AdCallback
import adcallbacks.AdViewCallback

import tutorialcallbacks.TutorialCallback

import analytics.Analytics

import session.SessionTimer

import revenue.RevenueTracker

import adviews.AdViewFactory

import bazooka.optimizeEcpm.openad.OpenAdEcpm

abstract class BaseFragment<T : ViewDataBinding> : Fragment() {

    abstract fun getLayoutId(): Int
    abstract fun setupViews(root: View)
    abstract fun createHeader(): HeaderBuilder?
    abstract fun getHeaderConfig(): LayoutHeaderBinding?

    lateinit var mBinding: T
    val binding: T get() = mBinding
    var resourceReleaser: RealmProvider? = null
    var unbinder: Unbinder? = null
    var header: HeaderBuilder? = null
    var headerHelper: ProgressDialog? = null
    var tutorialView: TutorialView? = null
    var logBundle: Bundle? = null

    val className = javaClass.name.split(".")

    val sessionId = "" + System.currentTimeMillis() + Random.nextInt()

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // One provider for the fragment, however often its view is made; onDestroy closes it.
        resourceReleaser = resourceReleaser ?: RealmProvider()
        val layout = getLayoutId()
        // The binding is inflated only once per fragment instance, and later view creations reuse
        // the same root. setupViews and ButterKnife binding still run every time.
        if (!::mBinding.isInitialized) {
            mBinding = DataBindingUtil.inflate(inflater, layout, container, false)
        }
        val view: View = mBinding.root
        setupViews(view)
        unbinder = ButterKnife.bind(this, mBinding.root)
        header = createHeader()
        // The header is set up only when both createHeader and getHeaderConfig return non-null.
        if (header != null) {
            getHeaderConfig()?.let { header?.setupHeader(it) }
        }
        // A fresh, empty bundle is made on each view creation, and logEvent sends this bundle with
        // every event.
        logBundle = Bundle()

        return mBinding.root
    }

    override fun onDestroy() {
        // onDestroy runs before onDetach, so requireActivity still has a host here.
        hideKeyboard(requireActivity())
        resourceReleaser?.close()
        GlobalApp.AppContextHolder.getInstance().isFragmentShowing = false
        // Dismissed here because showTutorial attaches the overlay to the activity's window, which
        // outlives this fragment.
        if (tutorialView?.isShowing == true) {
            tutorialView?.dismiss()
        }
        super.onDestroy()
    }
    override fun onDetach() {

        // Does nothing when initAdManager was never called.
        adManager?.session?.release()

        super.onDetach()

    }

    class FragmentAdStatusListener : AdListener {
        override fun onStatusChanged(value: Boolean) {
            OpenAdEcpm.c().l= value
        }
    }

    // Sizes the view relative to a 1080px wide design.
    fun scaleView(view: View, designWidth: Int, designHeight: Int) {
        val screenWidth = AppResources.getDisplayMetrics().widthPixels
        val scaledWidth = screenWidth * designWidth / 1080
        val scaledHeight = designHeight * scaledWidth / designWidth
        val layoutParams = view.layoutParams
        layoutParams.width = scaledWidth
        layoutParams.height = scaledHeight
    }

    fun logActivityNull(){
        val param = bundleOf("cls_name_log" to javaClass.simpleName)
        Analytics.get(context).logEvent(param,"ACTIVITY_IS_NULL")

    }
    fun logEvent(action: LogEvents) {

        Analytics.get(context).logEvent(logBundle, action.name)
    }

    var adManager: AdManager? = null
    var nativeAdHelper: BannerAdManager? = null
    var interstitialAd: NativeAdLoader? = null

    fun setAdDelay(delay: Long) {
            // Has no effect until initAdManager has created adManager.
            adManager?.session?.delay = delay



    }

    fun initNativeAd(admobAdUnitId: String, maxMediumAdUnitId: String, maxSmallAdUnitId: String) {
        nativeAdHelper = BannerAdManager(admobAdUnitId, maxMediumAdUnitId, maxSmallAdUnitId)
    }

    fun initAdManager(admobAdUnitId: String, maxAdUnitId: String, ironSourceAdUnitId: String) {
        adManager = AdManager(admobAdUnitId, maxAdUnitId, ironSourceAdUnitId).apply {
            listener = FragmentAdStatusListener()
        }
    }

    fun initInterstitial(admobAdUnitId: String, maxAdUnitId: String, ironSourceAdUnitId: String) {
        interstitialAd = NativeAdLoader(admobAdUnitId, maxAdUnitId, ironSourceAdUnitId)
    }

    fun showAd(callback: AdCallback) {
        // When the fragment is detached or adManager is null, the callback is never invoked.
        activity?.let { act ->
            adManager?.show(act, callback)
        }
    }

    // Shows the ad on about half of the calls.
    fun showRandomAd(callback: AdCallback) {
           // Math.random()*2 lies in [0, 2), so toInt() yields 0 or 1 with equal chance. The other
           // branch reports false at once without showing anything.
           if ((Math.random() * 2).toInt() + 0 == 0) {
                showAd(callback)
            } else {
                callback.onResult(false)
            }


    }

    fun loadAdMobView(
        adLayout: LinearLayout?,
        mKeyNative: String,
        adViewCallback: AdViewCallback?
    ) {
        val adMobView: NativeAdView = AdViewFactory.getAdMobView150dp(activity)
        // Loading is posted to the UI scheduler rather than run inline.
        UiScheduler.postMessage(NativeAdLoadTask(this, adLayout, adMobView, 2, mKeyNative, adViewCallback))
    }

    val mainActivity: MainActivity?
        get() {
            // Returns non-null only when the app's current activity and this fragment's host are
            // both a MainActivity.
            if (GlobalApp.AppContextHolder.getInstance().currentActivity != null && GlobalApp.AppContextHolder.getInstance().currentActivity is MainActivity && activity is MainActivity) {
                return activity as MainActivity?
            }
            return null
        }

    fun runIfActive() {
        try {
            // Posts only while attached to an activity that is not finishing. Any exception is
            // printed and swallowed.
            if (activity != null && activity != null && !requireActivity().isFinishing) {
                requireActivity().runOnUiThread { mBinding.invalidateAll() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun refreshSafely() {
        if (activity != null && activity != null && !requireActivity().isFinishing) {
            requireActivity().runOnUiThread { mBinding.executePendingBindings() }
        }
    }

    companion object {

        fun hideKeyboard(activity: FragmentActivity) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val currentFocusedView = activity.currentFocus
            // When nothing has focus, a new View that is not attached to any window supplies the
            // token.
            imm.hideSoftInputFromWindow((currentFocusedView
                ?: View(activity)).windowToken, 0)
        }

        fun saveLastForgotCallTime() {
            val timeType = EnumTypeTime.WITHOUT_MILLI_SECOND
            val cal = Calendar.getInstance()
            // These match the values of Calendar.SECOND and Calendar.MILLISECOND.
            val SECOND = 13
            val MILLISECOND = 14
            // timeType is fixed, so only milliseconds are cleared. For example, 10:15:30.789 is
            // stored as 10:15:30.000.
            when (timeType) {
                EnumTypeTime.WITHOUT_SECOND -> cal[SECOND] = 0
                EnumTypeTime.WITHOUT_MILLI_SECOND -> cal[MILLISECOND] = 0
                else -> {}
            }
            SharedPrefsUtil.putLong("LAST_TIME_CALL_FORGOT", cal.timeInMillis)
        }


        fun setIconSize(frameDimension: Int, icon: ImageView) {
            val screenWidth = AppResources.getDisplayMetrics().widthPixels

            // frameDimension is in 1080px-wide design pixels. For example, 96 on a 720px screen
            // gives 64.
            val size = screenWidth * frameDimension / 1080

            val params = icon.layoutParams
            params.width = size
            params.height = size

        }
    }

    fun markLastOpened() {
        // Wall-clock milliseconds, the same as the open-ad callback in BaseActivity.
        SessionTimer.getInstance().lastOpenedTime= Date().time
    }
    var adLoaded = false
    class FragmentAdCallback(private val adLayout: LinearLayout) : NativeAdListener() {
        override fun onAdClicked() {}
        override fun onAdImpression() {}
        override fun onAdLoaded() {

            AdLayoutHelper.show(adLayout)

        }

        override fun trackRevenue(precision: Long, currencyCode: String) {

            RevenueTracker.track(precision,currencyCode)
        }

        override fun onAdFailed() {
            AdLayoutHelper.hide(adLayout)
        }
    }




    fun loadNativeAd(adLayout: LinearLayout) {
        // With ads removed, the layout is left as it is and is not cleared.
        if(SharedPrefsUtil.getBoolean("REMOVE_ADS", false)) return
        adLayout.let {

            it.removeAllViews()
            // The listener is replaced on each call and bound to this layout. The helper is
            // shared, so only the most recently passed layout receives show and hide.
            nativeAdHelper?.listener = FragmentAdCallback(it)


            nativeAdHelper?.show(activity,it)

        }
    }

    var lastClickTime: Long? = 0L


    // Debounces clicks that come less than one second apart.
    val isClickAllowed: Boolean
        get() {
            val currentClickTime = SystemClock.elapsedRealtime()
            // Reading this records the time when it returns true, so a second read within a second
            // returns false. A null lastClickTime throws at the !!.
            val elapsedTime = currentClickTime - lastClickTime!!
            if (elapsedTime < 1000) {
                return false
            }
            lastClickTime = SystemClock.elapsedRealtime()
            return true
        }

    fun showTutorial(firstTarget: View, title: String, content: String, callback: TutorialCallback?) {
        val context = requireContext()
        val titleColor = AppResources.getColor(requireContext(),R.color.colorDefaultAccent)
        val contentColor = AppResources.getColor(requireContext(),R.color.colorDefaultAccent)

        val tutorialListener= TutorialListener(callback)

        val tutorialView = TutorialView(context, firstTarget)
        tutorialView.gravityType = 2
        tutorialView.dismissType = 2

        tutorialView.setTitleHtml(title)
        tutorialView.setTitleColor(titleColor)
        tutorialView.setContentColor(contentColor)
        tutorialView.setContentTextHtml(content)

        tutorialView.listener = tutorialListener
        this.tutorialView = tutorialView
        // The overlay covers the whole window.
        tutorialView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        tutorialView.isClickable = false
        // The cast fails unless the tutorial's context is an Activity.
        val decorView = (tutorialView.context as Activity).window.decorView as ViewGroup
        decorView.addView(tutorialView)
        val alphaAnimation: Animation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 400L
        // fillAfter keeps the overlay fully opaque after the 400 ms fade ends.
        alphaAnimation.fillAfter = true
        tutorialView.startAnimation(alphaAnimation)
        // onDestroy checks this flag to dismiss the overlay.
        tutorialView.isShowing = true

    }



    fun resetPasswordLock(showIntent: Boolean) {
        // Clears both stored passcodes and unlocks the app. showIntent only picks which event is
        // logged.
        SharedPrefsUtil.putString("KEY_PASS_ORIGINAL", "")
        SharedPrefsUtil.putString("KEY_PASS_SECURITY", "")
        SharedPrefsUtil.putBoolean("KEY_APP_LOCKED", false)
        SharedPrefsUtil.putBoolean("PASS_CODE_MATCHED_MENU_LEFT", true)
        if(showIntent){
            logEvent(LogEvents.ACT_LOCK_CLEAR_PASSWORD)
        }else {
            logEvent(LogEvents.ACT_LOCK_APP_OFF)
        }
    }
    fun showInterstitial(key: String) {
        // Skipped entirely when ads are removed.
        if(!SharedPrefsUtil.getBoolean("REMOVE_ADS", false)) interstitialAd?.destroyAd(key)
    }


}

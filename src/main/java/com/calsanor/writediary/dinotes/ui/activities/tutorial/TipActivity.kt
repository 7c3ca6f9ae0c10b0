/*
 * Shows a four-page intro pager, but only while "is_first_install_app" is unset or true; otherwise
 * it opens SplashActivity without animation and finishes. On first install, unless "REMOVE_ADS" is
 * set, it sets up the ad manager and tries to show its interstitial right away. When the network
 * is up, it also loads a native ad, and the shimmer placeholder is then swapped for the ad or
 * hidden. The start button moves forward one page at a time. On the last page it hands off to the
 * ad manager through TipAdListener. onDestroy releases the interstitialAd loader created in
 * onCreate.
 */
package com.calsanor.writediary.dinotes.ui.activities.tutorial

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import bazooka.optimizeEcpm.openad.OpenAdEcpm
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseActivity
import com.calsanor.writediary.dinotes.model.TipsModel
import com.calsanor.writediary.dinotes.ui.activities.splash.SplashActivity
import com.facebook.shimmer.ShimmerFrameLayout
import app.ads.NativeAdLoader
import common.hide
import common.show
import bindings.ActivityTipBinding
import ui.intro.IntroPage1Fragment
import ui.intro.IntroPage2Fragment
import ui.intro.IntroPage3Fragment
import ui.intro.IntroPage4Fragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.ViewClickListener
import app.util.AppResources
import app.util.SharedPrefsUtil
import tipads.TipAdListener
import adapters.TipsAdapter

class TipActivity : BaseActivity(), ViewClickListener {
    private val tips: ArrayList<TipsModel> = ArrayList<TipsModel>()
    private var adapter: TipsAdapter? = null
    private var removeAds = false
    private lateinit var binding: ActivityTipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        hideSystemBars()

        super.onCreate(savedInstanceState)
        setTheme(BaseActivity.themeResId)
        binding = ActivityTipBinding.inflate(layoutInflater)
        interstitialAd = NativeAdLoader(
            "ca-app-pub-0000000000000000/0000000001",
            "ca-app-pub-0000000000000000/0000000002",
            "ca-app-pub-0000000000000000/0000000003"
        )

        removeAds = SharedPrefsUtil.getBoolean("REMOVE_ADS", false)
        OpenAdEcpm.c().o = true
        OpenAdEcpm.c().i = removeAds
        // The default of true means a device that has never written this preference is treated as
        // a first install; nothing in this class writes it.
        val isFirstInstall = SharedPrefsUtil.getBoolean("is_first_install_app", true)
        if (isFirstInstall) {
            if (!removeAds) {
                OpenAdEcpm.c().i()
                initAdManager(
                    "ca-app-pub-0000000000000000/0000000004",
                    "ca-app-pub-0000000000000000/0000000005",
                    "ca-app-pub-0000000000000000/0000000006"
                )
                adManager?.interstitial?.apply {
                    activity = this@TipActivity
                    flag = false
                    // A load is started only when the interstitial reports ready and nothing is
                    // loaded yet; show is then called in either case.
                    if (isReady() && !isLoaded) {
                        loader.load()
                    }
                    show(this@TipActivity)
                }
            }
            setContentView(binding.root)
            // Without network, or with ads removed, the shimmer is stopped and the ad row hidden
            // at once, so no placeholder stays on screen.
            if (AppResources.isNetworkAvailable(this@TipActivity) && !SharedPrefsUtil.getBoolean("REMOVE_ADS", false)) {
                lifecycleScope.launch(Dispatchers.Main) {
                    adManager?.loadNativeAd(this@TipActivity, callback =  {
                        updateAdVisibility(binding.shimmerAds, true)
                    } , errorCallback = {
                        updateAdVisibility(binding.shimmerAds, false)
                    })
                }
            } else {
                updateAdVisibility(binding.shimmerAds, false)
            }

            tips.add(TipsModel(IntroPage1Fragment()))
            tips.add(TipsModel(IntroPage2Fragment()))
            tips.add(TipsModel(IntroPage3Fragment()))
            tips.add(TipsModel(IntroPage4Fragment()))
            adapter = TipsAdapter(this, tips)

            binding.vpTip.adapter = adapter
            binding.indicatorTip.setViewPager(binding.vpTip)
            // Index 0 is IntroPage1Fragment, the first tip added above.
            binding.vpTip.currentItem = 0
            AppResources.setClickListener(binding.tvStart, this)
        } else {
            val intent = Intent(this, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            startActivity(intent)
            finish()
        }
    }

    override fun onClick(v: View?) {
        if (v!!.id == R.id.tvStart) {
            val current = binding.vpTip.currentItem
            // With four tips, itemCount is 4, so a tap on page index 3 sets the interstitial delay
            // to 5000 and requests the ad; taps on pages 0 to 2 move to current + 1.
            if (current == adapter!!.itemCount - 1) {
                adManager?.interstitial?.delay = 5000L
                adManager?.showWhenReady(this, TipAdListener(this))
            } else {
                binding.vpTip.currentItem = binding.vpTip.currentItem + 1
            }
        }
    }

    /**
     * Both outcomes stop and hide the shimmer; only the visibility of llAds depends on isAdLoaded.
     * This is called from the native ad callbacks and from the no-network branch.
     */
    fun updateAdVisibility(shimmerLayout: ShimmerFrameLayout, isAdLoaded: Boolean) {
        shimmerLayout.stopShimmer()
        shimmerLayout.hide()
        if (isAdLoaded) {
            binding.llAds.show()
        } else {
            binding.llAds.hide()
        }
    }

    override fun onDestroy() {
        if (!SharedPrefsUtil.getBoolean("REMOVE_ADS", false)) {
            // The release is skipped when ads are removed, and it runs before super.onDestroy.
            interstitialAd?.destroyAd(sessionId)
        }
        super.onDestroy()
    }
}

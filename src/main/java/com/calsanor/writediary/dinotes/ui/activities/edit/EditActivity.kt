/*
 * Hosts the editing screen. onCreate sets the theme and layout, loads a banner into lnBannerAds
 * unless the REMOVE_ADS preference is set, and places a RootFragment into fr_root. The activity
 * listens to its own fragment back stack, so the keyboard is hidden whenever that stack changes or
 * back is pressed. onResume and onStop flip the banner helper's stopped flag. onDestroy posts a
 * MessageEvent with code 6 and, under the same preference check, destroys the banner helper.
 */
package com.calsanor.writediary.dinotes.ui.activities.edit

import adlistener.AdListener2
import ads.BannerAdManager
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseActivity
import com.calsanor.writediary.dinotes.model.MessageEvent
import app.root.RootFragment
import common.ActivityUtils
import org.greenrobot.eventbus.EventBus
import app.util.SharedPrefsUtil

class EditActivity : BaseActivity(), FragmentManager.OnBackStackChangedListener {
    var appFragmentManager = supportFragmentManager
    override fun onBackPressed() {
        ActivityUtils.hideKeyboard(this)
        super.onBackPressed()
    }

    override fun onBackStackChanged() {
        ActivityUtils.hideKeyboard(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportBannerAdsHelper = BannerAdManager(
            "ca-app-pub-0000000000000000/0000000001",
            "ca-app-pub-0000000000000000/0000000002",
            "ca-app-pub-0000000000000000/0000000003"
        )
        setTheme(BaseActivity.themeResId)

        setContentView(R.layout.activity_edit_activity)
        // Registering here makes onBackStackChanged hide the keyboard after every fragment push or
        // pop inside this activity.
        appFragmentManager.addOnBackStackChangedListener(this)
        val lnBannerAds = findViewById<View>(R.id.lnBannerAds) as LinearLayout
        if (!SharedPrefsUtil.getBoolean("REMOVE_ADS", false)) {
            supportBannerAdsHelper?.adListener = AdListener2()
            supportBannerAdsHelper?.loadBanner(this, lnBannerAds)
        }
        val fragment = RootFragment()
        val tag = fragment::class.java.name
        val fragmentTransaction = appFragmentManager.beginTransaction()
        // The class name is the tag, so the fragment can be found again by that name, and
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        fragmentTransaction.replace(R.id.fr_root, fragment, tag)
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun onDestroy() {
        EventBus.getDefault().post(MessageEvent(6, 0L))
        // This mirrors the check in onCreate, so destroy is paired with the case where loadBanner
        // was called.
        if (!SharedPrefsUtil.getBoolean("REMOVE_ADS", false)) {
            supportBannerAdsHelper?.destroy()
        }
        super.onDestroy()
    }

    override fun onResume() {
        supportBannerAdsHelper?.stopped = false
        super.onResume()
    }

    override fun onStop() {
        supportBannerAdsHelper?.stopped = true
        super.onStop()
    }
}

/*
 * Shows the lock screen by putting a LockAppFragment into fl_root, using a data-bound layout whose
 * lockPanel overlay decides whether back may close the activity. Every back press first writes two
 * preference flags, and the activity only leaves while the overlay is invisible. onDestroy posts a
 * MessageEvent with code 7 on the EventBus, and loadAd hands its work to UiScheduler to run on the
 * main thread.
 */
package com.calsanor.writediary.dinotes.ui.activities.lockapp

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.applovin.exoplayer2.video.CallbackAdapter
import org.greenrobot.eventbus.EventBus
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseActivity
import com.calsanor.writediary.dinotes.model.MessageEvent
import databinding.LockAppActivityBinding
import lockapp.LockAppFragment
import app.util.SharedPrefsUtil
import app.util.UiScheduler

class LockAppActivity : BaseActivity() {
    var appFragmentManager: FragmentManager? = null
    lateinit var binding: LockAppActivityBinding

    override fun onBackPressed() {
        SharedPrefsUtil.putBoolean("ON_BACK_IN_LOCK_APP_MENU_LEFT", true)
        SharedPrefsUtil.putBoolean("ON_BACK_IN_LOCK_APP_SETTING", true)
        // While the overlay is visible, back is swallowed after the two flags are written, so the
        // activity stays open.
        if (binding.lockPanel.overlayView.visibility == View.INVISIBLE) {
            super.onBackPressed()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and setContentView, so the inflated layout
        // uses it.
        setTheme(BaseActivity.themeResId)

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.lock_app_activity)
        appFragmentManager = supportFragmentManager
        val lockApp = LockAppFragment()
        val tag = lockApp::class.java.name
        val fragmentTransaction = appFragmentManager!!.beginTransaction()
        fragmentTransaction.replace(R.id.fl_root, lockApp, tag)
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun onDestroy() {
        EventBus.getDefault().post(MessageEvent(7, 0L))
        super.onDestroy()
    }

    fun loadAd() {
        // The work is wrapped as a task and posted through UiScheduler rather than run inline in
        // loadAd.
        val task = UiScheduler.Task { CallbackAdapter(this).execute2() }
        UiScheduler.postToMain(task)
    }
}

/*
 * Shows a mood prompt with six buttons. Each of the five mood buttons logs a click and opens
 * SplashActivity with a mood id. The not-now button logs a decline, calls sendDeleteNotification
 * and closes the prompt. Clicks are ignored while isClickAllowed is false. Slide animations are
 * set in onStart and in finish, and animationEnabled is turned off once the layout is built.
 */
package com.calsanor.writediary.dinotes.ui.activities.popup

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseActivity
import com.calsanor.writediary.dinotes.model.enums.LogEvents
import com.calsanor.writediary.dinotes.ui.activities.splash.SplashActivity
import app.util.AppUtils
import databinding.ActivityPopupTopBinding

class PopUpTopActivity() : BaseActivity(), View.OnClickListener {
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_down)
    }

    override fun onClick(v: View) {
        // This guard is shared by all six buttons, so a tap that arrives while clicks are blocked
        // does nothing.
        if (!isClickAllowed) {
            return
        }
        when (v.id) {
            R.id.btn_happy -> {
                logMoodClick(true)
                // Each mood maps to a fixed id sent as EXTRA_ID: happy 2, in love 3, cool 4, angry
                // 9, sad 10.
                openSplashWithId(2)
            }

            R.id.btn_inlove -> {
                logMoodClick(true)
                openSplashWithId(3)
            }

            R.id.btn_cool -> {
                logMoodClick(true)
                openSplashWithId(4)
            }

            R.id.btn_angry -> {
                logMoodClick(true)
                openSplashWithId(9)
            }

            R.id.btn_sad -> {
                logMoodClick(true)
                openSplashWithId(10)
            }

            R.id.btn_not_now -> {
                logMoodClick(false)
                sendDeleteNotification()
                finish()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityPopupTopBinding>(this, R.layout.activity_popup_top)
        // Every id must exist in activity_popup_top; the !! throws if one is missing.
        for (id in listOf(R.id.btn_happy, R.id.btn_inlove, R.id.btn_cool, R.id.btn_angry, R.id.btn_sad, R.id.btn_not_now)) {
            findViewById<View>(id)!!.setOnClickListener(this)
        }

        animationEnabled = false
    }

    override fun onStart() {
        super.onStart()
        overridePendingTransition(
            R.anim.slide_up,
            R.anim.slide_in_left
        )
    }

    /**
     * Logs ACT_LAUNCH_FROM_OVER_LAY with the tap time as text from formatTime and "true" when a
     * mood was picked or "false" when the prompt was dismissed.
     */
    fun logMoodClick(clicked: Boolean) {
        val bundle = Bundle()
        bundle.putString(
            "key_time_click_noti",
            AppUtils.DiaryUtils.formatTime(System.currentTimeMillis())
        )
        bundle.putString("key_click_mood", clicked.toString())
        logEvent(LogEvents.ACT_LAUNCH_FROM_OVER_LAY, bundle)
    }

    /**
     * SplashActivity gets the mood id and a flag to go on to the main screen, and this popup
     * finishes so back does not return to it; finish also plays the slide-down animation.
     */
    fun openSplashWithId(id: Long) {
        val intent = android.content.Intent(this, SplashActivity::class.java)
        intent.putExtra("EXTRA_ID", id)
        intent.putExtra("EXTRA_GOTO_MAIN", true)
        startActivity(intent)
        finish()
    }
}

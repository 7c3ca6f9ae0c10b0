/*
 * Exercises the app lock from end to end. MainActivity's lock row starts LockAppActivity, whose
 * LockAppFragment holds a PasscodeView that the test taps key by key. Setting a code takes two
 * matching entries and stores it in shared preferences. After that, each new MainActivity starts
 * the lock screen, which finishes only on the stored code. The last part checks the
 * forgot-passcode mail, then the lockout after MAX_TRIES wrong codes, which lifts once the main
 * looper has run 31 seconds on.
 */
package com.calsanor.writediary.dinotes

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import app.util.SharedPrefsUtil
import com.calsanor.writediary.dinotes.ui.activities.MainActivity
import com.calsanor.writediary.dinotes.ui.activities.lockapp.LockAppActivity
import com.hanks.passcodeview.PasscodeView
import lockapp.LockAppFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LockTest {
    /** The next of the app's own screens started, past the system's permission request. */
    private fun started(main: MainActivity) = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component != null }

    /**
     * Takes the intent MainActivity started, checks that it targets the lock screen, and builds
     * that screen from it so the screen sees the same extras.
     */
    private fun lockScreen(main: MainActivity): LockAppActivity {
        val started = started(main)!!
        assertEquals(LockAppActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(LockAppActivity::class.java, started).setup().get()
    }

    private fun LockAppActivity.pad(): PasscodeView =
        supportFragmentManager.fragments.filterIsInstance<LockAppFragment>().single().binding.passcodeView

    /** Taps the keys of the code, then OK. */
    private fun PasscodeView.enter(code: String) {
        // The keypad is the view's single GridLayout child. Each key is found by its exact text,
        // so a code may only use digits shown on the keys, and OK is appended last.
        val keys = (0 until childCount).map { getChildAt(it) }.filterIsInstance<GridLayout>().single()
        for (key in code.map { it.toString() } + "OK") {
            (0 until keys.childCount).map { keys.getChildAt(it) as TextView }.single { it.text == key }.performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCodeSetTwiceLocksTheAppAndOnlyItOpensIt() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        main.findViewById<View>(R.id.btn_setting_lock_app)!!.performClick()
        val set = lockScreen(main)
        set.pad().enter("1234")
        // The second entry differs from the first, so no code is stored and the screen stays open
        // showing the mismatch tip.
        set.pad().enter("1235")
        assertEquals(set.getString(R.string.lock_not_match), set.pad().tip.text.toString())
        assertFalse(set.isFinishing)
        // Two matching entries in a row set the code and finish the screen.
        set.pad().enter("1234")
        set.pad().enter("1234")
        assertTrue(set.isFinishing)
        assertEquals("1234", SharedPrefsUtil.getString("KEY_PASS_ORIGINAL", ""))
        assertTrue(SharedPrefsUtil.getBoolean("KEY_APP_LOCKED", false))
        // Resuming the same MainActivity after the code is set starts no lock screen.
        controller.pause().resume()
        assertEquals(null, started(main))

        val restarted = Robolectric.buildActivity(MainActivity::class.java).setup()
        val check = lockScreen(restarted.get())
        // A wrong code keeps the check screen open and shows the wrong-code tip.
        check.pad().enter("0000")
        assertEquals(check.getString(R.string.lock_wrong), check.pad().tip.text.toString())
        assertFalse(check.isFinishing)
        check.pad().enter("1234")
        assertTrue(check.isFinishing)
        restarted.pause().resume()

        val again = lockScreen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // "Forgot passcode?" hands a mail to the mail app and stores when it was asked.
        again.findViewById<View>(R.id.txt_forgot_pass)!!.performClick()
        val mail = shadowOf(again).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(again.getString(R.string.forgot_pass_subject, again.getString(R.string.app_name), again.packageName),
            mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(SharedPrefsUtil.getLong("LAST_TIME_CALL_FORGOT", 0L) > 0L)
        // After MAX_TRIES wrong codes, input is disabled and the countdown text already reads 29.
        repeat(LockAppFragment.MAX_TRIES) { again.pad().enter("9999") }
        assertFalse(again.pad().inputEnabled)
        assertEquals(again.getString(R.string.message_text_count_down, 29), again.pad().countDownText.text.toString())
        // While input is disabled, even the right code does not open the app.
        again.pad().enter("1234")
        assertFalse(again.isFinishing)
        // Running the main looper 31 seconds on lets the countdown end and turns input back on.
        ShadowLooper.idleMainLooper(31, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(again.pad().inputEnabled)
        again.pad().enter("1234")
        assertTrue(again.isFinishing)
    }
}

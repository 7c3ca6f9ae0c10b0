/*
 * Follows a daily reminder from setting it to using it. The reminder screen schedules an alarm
 * through AlarmManager. Firing the alarm's PendingIntent opens PopUpTopActivity, and a mood chosen
 * there passes through the splash screen into MainActivity's editor. Flags stored first skip the
 * write tutorial, the intro and the language picker, so the splash screen goes straight on.
 */
package com.calsanor.writediary.dinotes

import android.app.Activity
import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import app.notification.NotificationHelper
import app.util.SharedPrefsUtil
import com.calsanor.writediary.dinotes.ui.activities.MainActivity
import com.calsanor.writediary.dinotes.ui.activities.popup.PopUpTopActivity
import com.calsanor.writediary.dinotes.ui.activities.reminder.ReminderActivity
import com.calsanor.writediary.dinotes.ui.activities.splash.SplashActivity
import com.calsanor.writediary.dinotes.ui.fragment.add_diary.AddDiaryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    /**
     * The application context, whose shadow records activities started from outside an activity,
     * such as by the alarm.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun tap(view: View) {
        // Moves the clock on two seconds before each click and drains the looper after it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T : Activity> next(from: Context, type: Class<T>): T {
        shadowOf(Looper.getMainLooper()).idle()
        // Polls the application first, then the given activity, and skips started intents until
        // one targets the wanted class. first fails if the sequence ends with no match.
        val started = generateSequence { shadowOf(app).nextStartedActivity ?: (from as? Activity)?.let { shadowOf(it).nextStartedActivity } }
            .first { it.component?.className == type.name }
        return Robolectric.buildActivity(type, started).setup().get()
    }

    @Test
    fun aMorningReminderShowsThePopUpAndItsMoodStartsAnEntry() {
        SharedPrefsUtil.putBoolean("IS_SHOW_TUTORIAL_IN_WRITE_DIARY", true)
        SharedPrefsUtil.putBoolean("is_first_install_app", false)
        SharedPrefsUtil.putBoolean("datastore_choosed_language", true)
        val reminders = Robolectric.buildActivity(ReminderActivity::class.java).setup().get()
        // The night option is chosen, then the morning time is set, and exactly one scheduled
        // alarm is expected below.
        tap(reminders.findViewById(R.id.btn_radio_reminder_night)!!)
        tap(reminders.findViewById(R.id.btn_dialog_morning)!!)
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(7, 30)
        // Confirming the picker at 7 and 30 shows the label as zero-padded 07:30.
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals("07:30", reminders.findViewById<android.widget.TextView>(R.id.txt_morning)!!.text.toString())

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertEquals(1, alarms.size)
        val alarm = Calendar.getInstance().apply { timeInMillis = alarms.single().triggerAtTime }
        assertEquals(listOf(7, 30), listOf(alarm[Calendar.HOUR_OF_DAY], alarm[Calendar.MINUTE]))
        assertEquals(NotificationHelper.ACTION_DAY, shadowOf(alarms.single().operation).savedIntent.action)

        // Sending the alarm's PendingIntent directly follows the same path as the alarm going off.
        alarms.single().operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val popUp = next(app, PopUpTopActivity::class.java)
        // Tapping btn_cool leads through the splash screen to the main screen, with the editor
        // open and its mood set to id 4.
        tap(popUp.findViewById(R.id.btn_cool)!!)
        val splash = next(popUp, SplashActivity::class.java)
        val main = next(splash, MainActivity::class.java)
        val editor = main.supportFragmentManager.fragments.filterIsInstance<AddDiaryFragment>().single()
        assertEquals(4L, editor.viewModel.mood.value!!.id)
    }
}

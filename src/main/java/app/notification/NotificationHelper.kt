/*
 * Creates the reminder channel and keeps two daily reminders armed in AlarmManager.
 * setupNotifications, reached through Scheduler.schedule, makes the channel and then calls
 * Reminder.refresh. refresh arms or cancels one alarm per reminder from the preference flags and
 * times. When an alarm fires, Reminder.schedule shows either the mood pop-up or a notification on
 * the channel. The notification can only be posted on Android 8 and later once the channel exists,
 * so setupNotifications must run before it.
 */
package app.notification

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.util.SharedPrefsUtil
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.GlobalApp
import com.calsanor.writediary.dinotes.receiver.AlarmReceiver
import java.util.Calendar

/**
 * The app's notifications: the reminder channel and the daily morning and night reminders, each
 * on or off with its time of day (minutes after midnight) in the preferences.
 */
class NotificationHelper private constructor() {

    /** Creates the reminder channel (Android 8 and later) and arms the reminders. */
    fun setupNotifications() {
        val context = GlobalApp.appContext
        // Channels only exist from API 26; on older systems the notification builder ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(
                CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
        // Arm the reminders only after the channel exists, so a notification fired by them has its
        // channel.
        Reminder.refresh()
    }

    /** Runs once notifications are allowed. */
    object Scheduler {
        @JvmStatic
        fun schedule() {
            instance.setupNotifications()
        }
    }

    object Reminder {
        /** Arms the alarm of each reminder that is on for its next time, and cancels the others. */
        @JvmStatic
        fun refresh() {
            // Each reminder is handled on its own, so turning one off never touches the other's
            // alarm.
            arm(false)
            arm(true)
        }

        private fun arm(isNight: Boolean) {
            val context = GlobalApp.appContext
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, AlarmReceiver::class.java)
                .setAction(if (isNight) ACTION_NIGHT else ACTION_DAY)
            // Request codes 0 and 1 keep the day and night PendingIntents apart;
            // FLAG_UPDATE_CURRENT reuses a matching one, so re-arming replaces the old alarm
            // rather than adding another.
            val pending = PendingIntent.getBroadcast(
                context, if (isNight) 1 else 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            if (!isOn(isNight)) {
                // Cancel matches the same request code and intent as when arming, so it removes
                // exactly that reminder's alarm.
                alarmManager.cancel(pending)
                return
            }
            // set is a one-shot alarm for the next occurrence only; refresh must be called again
            // to arm the following day.
            alarmManager.set(AlarmManager.RTC_WAKEUP, nextTime(minutesOf(isNight), System.currentTimeMillis()), pending)
        }

        /** The reminder itself: the mood pop-up over an unlocked screen, otherwise a notification. */
        @JvmStatic
        fun schedule(context: Context, isNight: Boolean, screenOn: Boolean) {
            // With the screen on, no notification is posted; the pop-up activity opens in a new
            // task.
            if (screenOn) {
                context.startActivity(
                    Intent().setClassName(context, POPUP_ACTIVITY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                return
            }
            val open = Intent().setClassName(context, SPLASH_ACTIVITY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Both reminders post under the single NOTIFICATION_ID, so a newer reminder replaces
            // one still showing; tapping opens the splash screen and dismisses it.
            val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(if (isNight) R.string.reminder_night_title else R.string.reminder_day_title))
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .build()
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .notify(NOTIFICATION_ID, notification)
        }

        /**
         * Defaults to true, so both reminders are on until the user turns one off.
         */
        @JvmStatic
        fun isOn(isNight: Boolean) = SharedPrefsUtil.getBoolean(if (isNight) KEY_NIGHT_ON else KEY_DAY_ON, true)

        /**
         * Defaults are 8 * 60 = 480 (08:00) for the day and 21 * 60 = 1260 (21:00) for the night.
         */
        @JvmStatic
        fun minutesOf(isNight: Boolean) =
            SharedPrefsUtil.getLong(if (isNight) KEY_NIGHT_TIME else KEY_DAY_TIME, if (isNight) 21 * 60L else 8 * 60L)

        /** The first moment at that many minutes after midnight that is later than now. */
        @JvmStatic
        fun nextTime(minutes: Long, now: Long): Long {
            // Example: minutes 1260 and now at 22:00 gives today 21:00, which is not later than
            // now, so one day is added and the result is tomorrow at 21:00.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = now
            calendar.set(Calendar.HOUR_OF_DAY, (minutes / 60).toInt())
            calendar.set(Calendar.MINUTE, (minutes % 60).toInt())
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            // An exactly equal time also rolls to the next day, so the alarm is never set for now.
            if (calendar.timeInMillis <= now) {
                calendar.add(Calendar.DAY_OF_YEAR, 1)
            }
            return calendar.timeInMillis
        }
    }

    companion object {
        const val CHANNEL_ID = "reminder"
        const val NOTIFICATION_ID = 102
        const val ACTION_DAY = "SHOW_NOTIFICATION_DAY"
        const val ACTION_NIGHT = "SHOW_NOTIFICATION_NIGHT"
        const val KEY_DAY_ON = "reminder_day_on"
        const val KEY_NIGHT_ON = "reminder_night_on"
        const val KEY_DAY_TIME = "reminder_day_time"
        const val KEY_NIGHT_TIME = "reminder_night_time"
        private const val POPUP_ACTIVITY = "com.calsanor.writediary.dinotes.ui.activities.popup.PopUpTopActivity"
        private const val SPLASH_ACTIVITY = "com.calsanor.writediary.dinotes.ui.activities.splash.SplashActivity"

        /**
         * Created eagerly with the companion and shared by Scheduler.
         */
        @JvmStatic
        val instance = NotificationHelper()

        /**
         * Looked up from the application context on each access rather than stored.
         */
        @JvmStatic
        val notificationManager: NotificationManager
            get() = GlobalApp.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
}

package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.GlobalApp

/**
 * The app's notifications: the reminder channel.
 */
class NotificationHelper private constructor() {

    /** Creates the reminder channel (Android 8 and later). */
    fun setupNotifications() {
        val context = GlobalApp.appContext
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(
                CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
    }

    companion object {
        const val CHANNEL_ID = "reminder"

        @JvmStatic
        val instance = NotificationHelper()

        @JvmStatic
        val notificationManager: NotificationManager
            get() = GlobalApp.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
}

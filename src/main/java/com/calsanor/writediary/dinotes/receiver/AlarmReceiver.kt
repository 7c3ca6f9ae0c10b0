/*
 * Reacts to broadcasts according to their action string. After boot it refreshes reminder
 * scheduling. The day and night actions hold a partial wake lock while showReminder runs, and the
 * delete action cancels notifications. The wake lock is kept in the shared WakeLockHolder, so a
 * lock left over from an earlier delivery is released before a new one replaces it. showReminder
 * decides the final argument passed to schedule from whether the device is locked or the screen is
 * off. It skips scheduling while the app is loading and always refreshes afterward.
 */
package com.calsanor.writediary.dinotes.receiver

import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager

import com.calsanor.writediary.dinotes.base.GlobalApp

import app.notification.NotificationHelper

import wakelock.WakeLockHolder

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null) {
            intent?.action
            // Any action not matched below does nothing.
            when (intent!!.action) {


                "android.intent.action.BOOT_COMPLETED" -> {
                    NotificationHelper.Reminder.refresh()
                }

                "SHOW_NOTIFICATION_DAY" -> {
                    // Releases any lock still held from a previous delivery before a new one is
                    // stored in the shared holder.
                    WakeLockHolder.wakeLock?.release()
                    val powerManager =
                        context.getSystemService(Context.POWER_SERVICE) as PowerManager
                    val wakeLock = powerManager.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK or
                                PowerManager.ACQUIRE_CAUSES_WAKEUP or
                                PowerManager.ON_AFTER_RELEASE, "tag"
                    )
                    WakeLockHolder.wakeLock = wakeLock
                    // The 10-minute timeout (600000 ms) bounds the hold in case the release below
                    // is never reached, for example if showReminder throws.
                    wakeLock!!.acquire(10 * 60 * 1000L /*10 minutes*/)
                    showReminder(context, false)
                    WakeLockHolder.wakeLock?.release()
                    WakeLockHolder.wakeLock = null

                }

                "SHOW_NOTIFICATION_NIGHT" -> {
                    WakeLockHolder.wakeLock?.release()
                    val powerManager =
                        context.getSystemService(Context.POWER_SERVICE) as PowerManager
                    val wakeLock = powerManager.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK or
                                PowerManager.ACQUIRE_CAUSES_WAKEUP or
                                PowerManager.ON_AFTER_RELEASE, "tag"
                    )
                    WakeLockHolder.wakeLock = wakeLock
                    wakeLock!!.acquire(10 * 60 * 1000L /*10 minutes*/)
                    showReminder(context, true)
                    WakeLockHolder.wakeLock?.release()
                    WakeLockHolder.wakeLock = null

                }
                "ACTION_DELETE_NOTIFICATION" -> {

                    // When the helper has a cached manager, every notification is cancelled;
                    // otherwise only notification id 102 is cancelled through the system service.
                    val manager = NotificationHelper.notificationManager
                    if (manager != null) {
                        manager.cancelAll()
                    } else {
                        val notificationManager =
                            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.cancel(102)
                    }
                }

            }
        }
    }

    companion object {
        @JvmStatic
        fun showReminder(context: Context, isNight: Boolean) {
            val myKM = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            val isPhoneLocked = myKM.inKeyguardRestrictedInputMode()
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            val isScreenOn: Boolean = powerManager.isInteractive

            if (!GlobalApp.instance.isLoading) {
                // A locked device or an off screen passes false as the third argument, while an
                // unlocked device with the screen lit passes true.
                if (isPhoneLocked || !isScreenOn) {
                    NotificationHelper.Reminder.schedule(context, isNight, false)
                } else {
                    NotificationHelper.Reminder.schedule(context, isNight, true)
                }
            }
            // The refresh runs even when scheduling was skipped because the app was loading.
            NotificationHelper.Reminder.refresh()
        }
    }
}

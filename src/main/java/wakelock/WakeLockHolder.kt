package wakelock

import android.os.PowerManager

/**
 * The wake lock held while a reminder alarm is handled.
 */
object WakeLockHolder {
    var wakeLock: PowerManager.WakeLock? = null
}

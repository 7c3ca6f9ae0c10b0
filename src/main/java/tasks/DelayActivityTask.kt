package tasks

import android.app.Activity
import android.content.Intent
import app.util.UiScheduler

/** Starts a screen once the delay it was posted with has passed (kind 3). */
class DelayActivityTask(val kind: Int, val activity: Activity, val intent: Intent) : UiScheduler.Task {
    override fun execute() {
        activity.startActivity(intent)
    }
}

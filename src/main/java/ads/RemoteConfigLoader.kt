package ads

import android.app.Activity
import android.os.Handler
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.RemoteConfigComponent

/** One fetch of the remote config, with the timeout that gives up on it. */
class RemoteConfigLoader(activity: Activity) {
    var activity: Activity? = activity
    var isFetched = false
    var isTimedOut = false
    val configComponent = RemoteConfigComponent()
    val timer = Timer()

    class Timer {
        var handler: Handler? = null
        var runnable: Runnable? = null
    }
}

/** The fetch ended in time: its timeout is dropped and the result is kept. */
class FetchCompleteListener(val loader: RemoteConfigLoader, val config: FirebaseRemoteConfig) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (loader.isTimedOut) return
        loader.timer.runnable?.let { loader.timer.handler?.removeCallbacks(it) }
        loader.isFetched = task.isSuccessful
    }
}

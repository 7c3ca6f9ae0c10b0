/*
 * A process-wide poster of the app's events: getInstance hands out one shared EventManager, and
 * post wraps a code and an optional text into a MessageEvent for the default EventBus.
 */
package app.event

import android.content.Context
import com.calsanor.writediary.dinotes.model.MessageEvent
import org.greenrobot.eventbus.EventBus

/**
 * Posts the app's events, by their MessageEvent code, on the default EventBus.
 */
class EventManager private constructor(val context: Context) {

    fun post(code: Int, value: String?) {
        // The second MessageEvent field is always 0 here, and a null value is sent as an empty
        // string.
        EventBus.getDefault().post(MessageEvent(code, 0, value ?: ""))
    }

    companion object {
        private var instance: EventManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): EventManager {
            // The first call creates the one instance, keeping the application context when there
            // is one; later calls return it, whatever context they pass.
            return instance ?: EventManager(context.applicationContext ?: context).also { instance = it }
        }
    }
}

/* Stand-in for the analytics service (Firebase Analytics), which is not reached here: it logs each event to the Android log only. */
package analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class Analytics private constructor() {
    fun logEvent(bundle: Bundle?, name: String) {
        Log.d("Analytics", name)
    }

    fun logEventById(id: Int, bundle: Bundle?) {
        Log.d("Analytics", "event $id")
    }

    companion object {
        private val instance = Analytics()

        @JvmStatic
        fun get(context: Context?): Analytics = instance
    }
}

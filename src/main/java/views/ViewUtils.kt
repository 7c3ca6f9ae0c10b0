package views

import android.view.View
import android.widget.TextView

object ViewUtils {
    /** Clears the splash text away before a screen covers it. */
    @JvmStatic
    fun prepareView(view: TextView) {
        view.visibility = View.GONE
    }
}

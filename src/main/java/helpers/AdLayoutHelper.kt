package helpers

import android.view.View
import android.widget.LinearLayout

/**
 * Shows or hides a screen's ad slot.
 */
object AdLayoutHelper {
    @JvmStatic
    fun show(layout: LinearLayout) {
        layout.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(layout: LinearLayout) {
        layout.visibility = View.GONE
    }
}

package adview

import android.view.View

/**
 * Shows or hides the "contains ads" label and other ad-only views.
 */
object AdViewHelper {
    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }
}

package loading

import android.app.Activity
import ui.dialog.ProgressDialog
import androidx.fragment.app.FragmentActivity

/**
 * The loading indicator of a screen, a progress dialog over it.
 */
class LoadingHelper private constructor(activity: FragmentActivity) {
    val dialog = ProgressDialog(activity)

    companion object {
        @JvmStatic
        fun create(activity: Activity): LoadingHelper = LoadingHelper(activity as FragmentActivity)
    }
}

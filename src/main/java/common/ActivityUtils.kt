package common

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object ActivityUtils {
    /** The remote config's namespace. */
    @JvmStatic
    fun configNamespace(): String = "firebase"

    /** Another screen came to the top: the keyboard of the one that left goes. */
    @JvmStatic
    fun handleBackStackChanged(activity: Activity) {
        hideKeyboard(activity)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
        imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(activity: Activity?) {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
        activity.currentFocus?.let { imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT) }
    }
}

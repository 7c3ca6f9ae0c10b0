/*
 * Shows a full-screen dialog with no title and a transparent background around the progress bar
 * layout; the user can cancel it.
 */
package ui.dialog

import android.app.Dialog
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.calsanor.writediary.dinotes.R

class ProgressDialog(activity: FragmentActivity) : Dialog(activity) {

    init {
        // Must be requested before setContentView, which is why this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        if (window != null) {
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }
        setTitle("")
        setCancelable(true)
        setContentView(R.layout.layout_progress_bar)
        val window = window
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }
}

package actions

import android.view.View
import app.util.UiScheduler
import com.calsanor.writediary.dinotes.ui.activities.MainActivity

/** Shows the main screen's loading cover (kind 2, while a sign-in runs). */
class UiAction(val activity: MainActivity, val kind: Int) : UiScheduler.Task {
    override fun execute() {
        activity.binding?.secondHeader?.root?.visibility = View.VISIBLE
    }
}

/*
 * Opens MainActivity from the splash. The extras are added only when set, and the splash is then
 * marked to finish.
 */
package splash

import android.content.Intent
import com.calsanor.writediary.dinotes.ui.activities.MainActivity
import com.calsanor.writediary.dinotes.ui.activities.splash.SplashActivity

/** Opens the main screen with the extras that are set (0 and "" mean none); the splash may then finish. */
class SplashStartRunnable(
    val activity: SplashActivity,
    val id: Long,
    val textShare: String,
    val textSearch: String
) : Runnable {
    override fun run() {
        val intent = Intent(activity, MainActivity::class.java)
        // The main-screen and lock flags are added only when at least one extra is set. For
        // example, id 0 with both texts empty starts a plain intent.
        if (id != 0L || textShare.isNotEmpty() || textSearch.isNotEmpty()) {
            intent.putExtra("EXTRA_GOTO_MAIN", true)
            intent.putExtra("EXTRA_LOCK", false)
        }
        if (id != 0L) intent.putExtra("EXTRA_ID", id)
        if (textShare.isNotEmpty()) intent.putExtra("EXTRA_TEXT_SHARE", textShare)
        if (textSearch.isNotEmpty()) intent.putExtra("EXTRA_TEXT_SEARCH", textSearch)
        activity.startActivity(intent)
        // Set after startActivity, so the flag means the main screen has been asked to open.
        activity.shouldFinish = true
    }
}

/*
 * Passes an id and two texts from newInstance, through the fragment's arguments, to
 * SplashActivity.startWithExtras, then finishes the splash if it is already marked to finish.
 */
package route

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.calsanor.writediary.dinotes.ui.activities.splash.SplashActivity

/** Shown in the splash for a new intent: hands its extras on to the main screen. */
class RouteFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // Throws if the fragment is hosted by any activity other than SplashActivity.
        val splash = requireActivity() as SplashActivity
        // The keys must match those written by newInstance; a missing id reads as 0 and a missing
        // text as "".
        SplashActivity.startWithExtras(splash, args.getLong("EXTRA_ID"),
            args.getString("EXTRA_TEXT_SHARE", ""), args.getString("EXTRA_TEXT_SEARCH", ""))
        if (splash.shouldFinish) splash.finish()
    }

    companion object {
        @JvmStatic
        fun newInstance(id: Long, textShare: String, textSearch: String) = RouteFragment().apply {
            arguments = Bundle().apply {
                putLong("EXTRA_ID", id)
                putString("EXTRA_TEXT_SHARE", textShare)
                putString("EXTRA_TEXT_SEARCH", textSearch)
            }
        }
    }
}

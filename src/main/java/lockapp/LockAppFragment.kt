package lockapp

import androidx.fragment.app.Fragment
import com.calsanor.writediary.dinotes.R

/** The passcode pad of the lock screen. */
class LockAppFragment : Fragment(R.layout.fragment_lock_app)

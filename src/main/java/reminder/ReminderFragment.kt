package reminder

import androidx.fragment.app.Fragment
import com.calsanor.writediary.dinotes.R

/** The reminder times, morning and night. */
class ReminderFragment : Fragment(R.layout.fragment_reminder)

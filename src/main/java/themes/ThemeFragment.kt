package themes

import androidx.fragment.app.Fragment
import com.calsanor.writediary.dinotes.R

/** The list of colour themes. */
class ThemeFragment : Fragment(R.layout.fragment_theme)

package view

import androidx.fragment.app.Fragment
import com.calsanor.writediary.dinotes.R

/** The about screen's page. */
class StatefulIconView : Fragment(R.layout.fragment_about)

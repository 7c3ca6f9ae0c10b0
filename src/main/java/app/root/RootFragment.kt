package app.root

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calsanor.writediary.dinotes.R

/** The list of activities of the edit screen. */
class RootFragment : Fragment(R.layout.fragment_edit_activity) {
    @JvmField
    var adapter: RecyclerView.Adapter<*>? = null
}

package dialogs

import android.view.View
import com.calsanor.writediary.dinotes.ui.fragment.entry.EntryFragment
import search.SearchFragment

/** The entries screen's search bar opens the search with the current query. */
class ButtonClick(val fragment: EntryFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val model = fragment.viewModel
        fragment.mainActivity?.addFragmentFull(
            SearchFragment.newInstance(model.queryText.value!!, model.selectedTags.value!!,
                model.isFavorite.value!!, model.isNote.value!!),
            SearchFragment::class.java.name
        )
    }
}

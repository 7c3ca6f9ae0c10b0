package adapters

import android.view.View
import com.calsanor.writediary.dinotes.model.MessageEvent
import com.calsanor.writediary.dinotes.ui.fragment.entry.EntryFragment
import search.SearchFragment

/** The search bar's close button drops the search and lists all entries again. */
class CloseClick(val kind: Int, val event: MessageEvent, val fragment: EntryFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.prepareNewEntry()
    }
}

/** The search bar of a result opens the search again, filled with that search. */
class EventClick(val kind: Int, val fragment: EntryFragment, val event: MessageEvent) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.mainActivity?.addFragmentFull(
            SearchFragment.newInstance(event.stringVal, event.listChoiceTagView, event.isFavorite, event.isNote),
            SearchFragment::class.java.name
        )
    }
}

package observers

import android.view.View
import androidx.lifecycle.Observer
import com.calsanor.writediary.dinotes.ui.fragment.entry.EntryFragment

/** The entries screen redraws its empty states when the list's state changes. */
class StateObserver(val fragment: EntryFragment, val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.updateEmptyViews()
    }
}

/** The selection of entries changed: the rows redraw their marks. */
class ItemsObserver(val fragment: EntryFragment, val kind: Int) : Observer<MutableList<Long>> {
    override fun onChanged(value: MutableList<Long>) {
        fragment.adapter?.notifyDataSetChanged()
    }
}

/** With no entries in all, the "no entry" view shows. */
class CountObserver(val fragment: EntryFragment, val kind: Int) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.binding.contentScrolling.layoutNoEntry.visibility = if (value == 0) View.VISIBLE else View.GONE
    }
}

/** Back from a search or filter returns to all entries. */
class BackClick(val fragment: EntryFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.prepareNewEntry()
    }
}

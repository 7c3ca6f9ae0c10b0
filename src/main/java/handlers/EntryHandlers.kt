package handlers

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import app.database.RealmProvider
import app.diary.db.DiaryDeleteEventTransaction
import com.calsanor.writediary.dinotes.model.MessageEvent
import com.calsanor.writediary.dinotes.ui.fragment.entry.EntryFragment
import search.SearchFragment
import ui.dialog.ConfirmDeleteDialog

/** A confirmed delete removes the entry; the store's event then reloads the list. */
class DeleteListener(val fragment: EntryFragment) : ConfirmDeleteDialog.ItemActionListener {
    override fun onItemConfirm(actionCode: Int, itemId: Long) {
        fragment.deleteDialog?.dismiss()
        RealmProvider().realm.executeTransaction(DiaryDeleteEventTransaction(itemId))
    }
}

/** The header's left button on the entries screen opens the drawer. */
class RefreshClick(val fragment: EntryFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.mainActivity?.toggleDrawer()
    }
}

/** Scrolling the page to its end loads the next page of entries, while some are still unloaded. */
class ScrollChangeListener(val fragment: EntryFragment, val layoutManager: LinearLayoutManager) :
    NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val atEnd = scrollY >= v.getChildAt(0).measuredHeight - v.measuredHeight
        val loaded = layoutManager.itemCount
        if (atEnd && scrollY > oldScrollY && loaded < (fragment.viewModel.totalCount.value ?: 0)) {
            fragment.viewModel.loadMore(loaded)
        }
    }
}

/** The title of a search result opens the search again, filled with that search. */
class StatefulIconView(val fragment: EntryFragment, val event: MessageEvent) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.mainActivity?.addFragmentFull(
            SearchFragment.newInstance(event.stringVal, event.listChoiceTagView, event.isFavorite, event.isNote),
            SearchFragment::class.java.name
        )
    }
}

/** The stats' previous-week button (kind 1): the week before is shown, for every activity. */
class ClickListener(val fragment: app.stats.StatsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.calendar.add(java.util.Calendar.DAY_OF_YEAR, -7)
        fragment.viewModel.selectedActivityId.value = -1L
        fragment.viewModel.filterTitle.value = fragment.getString(com.calsanor.writediary.dinotes.R.string.stats_filter_by_activity)
        fragment.viewModel.selectedTime.value = fragment.calendar.timeInMillis
    }
}

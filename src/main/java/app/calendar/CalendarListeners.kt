package app.calendar

import adapters.EntryAdapter
import adcallbacks.AdViewCallback
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.database.RealmProvider
import app.diary.db.DiaryDeleteEventTransaction
import com.calsanor.writediary.dinotes.model.Diary
import com.calsanor.writediary.dinotes.ui.fragment.add_diary.DetailDiaryFragment
import com.prolificinteractive.materialcalendarview.CalendarDay
import ui.dialog.ConfirmDeleteDialog
import java.util.Calendar

/** A diary of the month's list: a tap opens it, a long press asks to delete it. */
class DiaryItemListener(val fragment: CalendarFragment) : EntryAdapter.ItemListener {
    override fun onItemClick(itemId: Long) {
        fragment.mainActivity?.addFragmentFull(DetailDiaryFragment.newInstance(itemId), DetailDiaryFragment::class.java.name)
    }

    override fun onItemLongClick(actionCode: Int, itemId: Long) {
        fragment.deleteDialog.itemId = itemId
        fragment.deleteDialog.actionCode = actionCode
        fragment.deleteDialog.show()
    }
}

/** Scrolling to the end of the page lists more of the month's diaries. */
class DiaryScrollListener(val layoutManager: LinearLayoutManager, val fragment: CalendarFragment) :
    NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (scrollY > oldScrollY && scrollY >= v.getChildAt(0).measuredHeight - v.measuredHeight) {
            fragment.viewModel.loadMore()
        }
    }
}

/** The today button (kind 0) goes back to today's date. */
class CalendarClickListener(val fragment: CalendarFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val today = CalendarDay.today()
        fragment.binding.calendarView.setCurrentDate(today)
        fragment.binding.calendarView.setSelectedDate(today)
        fragment.initBgFillDataToCalendar(Calendar.getInstance(), today)
    }
}

/**
 * A confirmed delete removes the diary; the store's event then refreshes the month, and a copy of
 * the diary is handed on for the undo.
 */
class DeleteDiaryListener(val fragment: CalendarFragment) : ConfirmDeleteDialog.ItemActionListener {
    override fun onItemConfirm(actionCode: Int, itemId: Long) {
        fragment.deleteDialog.dismiss()
        val realm = RealmProvider().realm
        val deleted = realm.copyFromRealm(realm.where(Diary::class.java).equalTo("id", itemId).findFirst())
        realm.executeTransaction(DiaryDeleteEventTransaction(itemId))
        deleted?.let { fragment.viewModel.isDiaryItemDeleted.value = it }
    }
}

/** While the month loads, the list is dimmed. */
class StatefulIconView(val fragment: CalendarFragment, val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.diarycontentlayout.alpha = if (value) 0.5f else 1f
    }
}

/** The calendar's native ad: its slot shows only when an ad filled it. */
class NativeAdListener(val fragment: CalendarFragment) : AdViewCallback {
    override fun onResult(isLoaded: Boolean) {
        fragment.binding.llMgAdLayout.visibility = if (isLoaded) View.VISIBLE else View.GONE
    }
}

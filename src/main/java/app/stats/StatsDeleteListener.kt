package app.stats

import app.database.RealmProvider
import app.diary.db.DiaryIdQueryTransaction
import com.calsanor.writediary.dinotes.model.Diary
import com.calsanor.writediary.dinotes.model.enums.LogEvents
import ui.dialog.ConfirmDeleteDialog

class StatsDeleteListener(val fragment: StatsFragment) : ConfirmDeleteDialog.ItemActionListener {

    // Delete a diary from row table in adapter
    override fun onItemConfirm(position: Int, itemId: Long) {
        RealmProvider().realm.executeTransaction(DiaryIdQueryTransaction(itemId))
        val adapter = fragment.diaryAdapter
        if (adapter != null) {
            val items: MutableList<Diary> = adapter.diaries!!
            // position must index the adapter's list; the item leaves the list before
            // notifyItemRemoved so RecyclerView sees the new count.
            items.removeAt(position)
            adapter.notifyItemRemoved(position)
        }
        fragment.deleteDialog?.dismiss()
        fragment.logEvent(LogEvents.ACT_DELETE_DIARY)
    }
}

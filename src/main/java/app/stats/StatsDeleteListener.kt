package app.stats

import app.database.RealmProvider
import app.diary.db.DiaryIdQueryTransaction
import com.calsanor.writediary.dinotes.model.Diary
import com.calsanor.writediary.dinotes.model.enums.LogEvents
import ui.dialog.ConfirmDeleteDialog

class StatsDeleteListener(val fragment: StatsFragment) : ConfirmDeleteDialog.ItemActionListener {

    // Delete a diary from row table in adapter
    override fun onItemConfirm(position: Int, itemId: Long) {
        val adapter = fragment.diaryAdapter
        if (adapter != null) {
            val items: MutableList<Diary> = adapter.diaries!!
            // position must index the adapter's list; the item leaves the list before
            // notifyItemRemoved so RecyclerView sees the new count. The row goes before the
            // delete, whose event may reload the list at once.
            items.removeAt(position)
            adapter.notifyItemRemoved(position)
        }
        RealmProvider().realm.executeTransaction(DiaryIdQueryTransaction(itemId))
        fragment.deleteDialog?.dismiss()
        fragment.logEvent(LogEvents.ACT_DELETE_DIARY)
    }
}

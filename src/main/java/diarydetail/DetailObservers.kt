package diarydetail

import android.view.View
import androidx.lifecycle.Observer
import app.database.RealmProvider
import app.diary.db.DiaryDeleteEventTransaction
import com.calsanor.writediary.dinotes.model.Diary
import com.calsanor.writediary.dinotes.model.enums.LogEvents
import com.calsanor.writediary.dinotes.ui.fragment.add_diary.DetailDiaryFragment
import ui.dialog.ConfirmDeleteDialog

/** The diary loaded: its marks are taken over, and "no activity" shows when it has none. */
class DiaryObserver(val fragment: DetailDiaryFragment, val kind: Int) : Observer<Diary?> {
    override fun onChanged(value: Diary?) {
        val model = fragment.viewModel ?: return
        if (value == null) return
        if (model.favorite.value != value.favorite) model.favorite.value = value.favorite
        if (model.note.value != value.note) model.note.value = value.note
        fragment.binding.tvNoActivity.visibility = if (value.listActivities.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}

/** The favourite icon shows the mark: full when set, faded when not. */
class FavoriteObserver(val fragment: DetailDiaryFragment, val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.icFavoriteDetail.alpha = if (value) 1f else 0.3f
    }
}

/** The note mark shows on the favourite row: raised when set. */
class NoteObserver(val fragment: DetailDiaryFragment, val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.lnFavorite.isSelected = value
    }
}

/** A confirmed delete removes the diary and closes its page. */
class ItemDeleteListener(val fragment: DetailDiaryFragment) : ConfirmDeleteDialog.ItemActionListener {
    override fun onItemConfirm(actionCode: Int, itemId: Long) {
        RealmProvider().realm.executeTransaction(DiaryDeleteEventTransaction(itemId))
        fragment.dialogDeleteDiary?.dismiss()
        fragment.logEvent(LogEvents.ACT_DELETE_DIARY)
        fragment.mainActivity?.supportFragmentManager?.popBackStack()
    }
}

/*
 * Holds the observers and delete listener used by DetailDiaryFragment. DiaryObserver fills the
 * page from a loaded diary and copies its favourite and note flags into the view model.
 * FavoriteObserver and NoteObserver then render those flags as the icon and the label background.
 * ItemDeleteListener deletes the diary by id in a Realm transaction, then dismisses the dialog,
 * logs the event and pops the back stack.
 */
package diarydetail

import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import app.util.AppUtils
import app.util.ImageBindingAdapter
import app.database.RealmProvider
import app.diary.db.DiaryDeleteEventTransaction
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.model.Diary
import com.calsanor.writediary.dinotes.model.enums.LogEvents
import com.calsanor.writediary.dinotes.ui.fragment.add_diary.DetailDiaryFragment
import ui.dialog.ConfirmDeleteDialog

/**
 * The diary loaded: the page shows its title, date and time, mood, activities and body, takes over
 * its marks, and shows "no activity" when it has none.
 */
class DiaryObserver(val fragment: DetailDiaryFragment, val kind: Int) : Observer<Diary?> {
    override fun onChanged(value: Diary?) {
        // If the view model or the diary is null, nothing is shown or changed.
        val model = fragment.viewModel ?: return
        if (value == null) return
        // The flags are written only when they differ, because setting LiveData notifies observers
        // even when the value is unchanged.
        if (model.favorite.value != value.favorite) model.favorite.value = value.favorite
        if (model.note.value != value.note) model.note.value = value.note
        val binding = fragment.binding
        // Only an empty title falls back to add_diary_no_title; a title of spaces is shown as it
        // is.
        binding.tvTitleDetail.text = value.title.ifEmpty { fragment.getString(R.string.add_diary_no_title) }
        binding.tvDateDetail.text = AppUtils.DiaryUtils.formatDate(value.createdTime)
        binding.tvTimeDetail.text = AppUtils.DiaryUtils.formatTime(value.createdTime)
        ImageBindingAdapter.loadImage(value.mood?.icon, binding.imgMoodDetail)
        binding.tvMoodDetail.text = value.mood?.name.orEmpty()
        binding.tvActivitiesDetail.text = value.listActivities.orEmpty().joinToString(", ") { it.name }
        // The HTML body is parsed in compact mode and trimmed, which drops leading and trailing
        // whitespace such as newlines left by block tags.
        binding.tvBodyDetail.text = HtmlCompat.fromHtml(value.body, HtmlCompat.FROM_HTML_MODE_COMPACT).trim()
        // A null or empty activity list shows the "no activity" label, and the activities text is
        // then empty.
        binding.tvNoActivity.visibility = if (value.listActivities.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}

/** The favourite icon shows the mark. */
class FavoriteObserver(val fragment: DetailDiaryFragment, val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.icFavoriteDetail.setImageResource(if (value) R.drawable.ic_favourite_true else R.drawable.ic_favourite_false)
    }
}

/** The note label shows the mark, with the editor's backgrounds. */
class NoteObserver(val fragment: DetailDiaryFragment, val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.tvNoteDetail.setBackgroundResource(if (value) R.drawable.background_button_white else R.drawable.label_bg_white)
    }
}

/** A confirmed delete removes the diary and closes its page. */
class ItemDeleteListener(val fragment: DetailDiaryFragment) : ConfirmDeleteDialog.ItemActionListener {
    override fun onItemConfirm(actionCode: Int, itemId: Long) {
        // executeTransaction runs synchronously, so the delete has finished before the dialog
        // closes and the page is popped.
        RealmProvider().realm.executeTransaction(DiaryDeleteEventTransaction(itemId))
        fragment.dialogDeleteDiary?.dismiss()
        fragment.logEvent(LogEvents.ACT_DELETE_DIARY)
        fragment.mainActivity?.supportFragmentManager?.popBackStack()
    }
}

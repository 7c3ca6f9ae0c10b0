package diaryeditor

import android.graphics.Bitmap
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import adcallbacks.AdCallback
import app.database.RealmProvider
import app.util.UiScheduler
import com.calsanor.writediary.dinotes.base.GlobalApp
import com.calsanor.writediary.dinotes.model.ActivityDiary
import com.calsanor.writediary.dinotes.model.HeaderBuilder
import com.calsanor.writediary.dinotes.model.MessageEvent
import com.calsanor.writediary.dinotes.model.enums.LogEvents
import com.calsanor.writediary.dinotes.ui.fragment.add_diary.AddDiaryFragment
import com.calsanor.writediary.dinotes.ui.fragment.add_diary.EditorMenuFragment
import common.ActivityUtils
import dialog.SelectionDialog
import org.greenrobot.eventbus.EventBus
import richeditor.IconState
import ui.dialog.ConfirmDialog
import widget.StatefulIconView

/** The action button (kind 0) opens or closes the format panel. */
class ActionClickListener(val fragment: AddDiaryFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.onClickAction()
}

/** The chosen activities changed: their chips redraw. */
class ActivitiesObserver(val fragment: AddDiaryFragment, val kind: Int) : Observer<ArrayList<ActivityDiary>> {
    override fun onChanged(value: ArrayList<ActivityDiary>) = fragment.activityAdapter.updateItems(value)
}

/** The header's back button goes back as the device's back does. */
class BackClickListener(val fragment: AddDiaryFragment) : HeaderBuilder.OnThisOptionClick {
    override fun onClicked() {
        fragment.mainActivity?.onBackPressed()
    }
}

/** The body to show: the page pastes it once it has loaded. */
class BodyObserver(val fragment: AddDiaryFragment, val kind: Int) : Observer<String?> {
    override fun onChanged(value: String?) {
        fragment.pendingPasteHtml = value
    }
}

/** The discard dialog: "continue" keeps writing, the other button leaves without saving. */
class ConfirmClickListener(val fragment: AddDiaryFragment) : ConfirmDialog.ConfirmCallback() {
    override fun onOk() {}

    override fun onCancel() {
        fragment.logEvent(if (fragment.viewModel.type == "TYPE_WRITE_DIARY") LogEvents.ACT_DISCARD_IN_NEW_DIARY else LogEvents.ACT_DISCARD_IN_UPDATE_DIARY)
        GlobalApp.instance.isRemoveAds = true
        fragment.mainActivity?.onBackPressed()
    }
}

/** The title's text selection offers no menu beyond the system's copy and paste. */
class CustomSelectionCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu) = true
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false
    override fun onDestroyActionMode(mode: ActionMode) {}
}

/** The date changed: the diary's time is the date plus the time of day. */
class DateObserver(val fragment: AddDiaryFragment, val kind: Int) : Observer<Long> {
    override fun onChanged(value: Long) = fragment.viewModel.loadState()
}

/** The time of day changed: the diary's time is the date plus the time of day. */
class TimeObserver(val fragment: AddDiaryFragment, val kind: Int) : Observer<Long> {
    override fun onChanged(value: Long) = fragment.viewModel.loadState()
}

/** The diary's time changed: the pickers start from it. */
class TimeInMillisObserver(val fragment: AddDiaryFragment, val kind: Int) : Observer<Long> {
    override fun onChanged(value: Long) {
        fragment.calendar.timeInMillis = value
        fragment.resetCalendarFields()
    }
}

/** The header's delete button removes the diary being edited and closes the editor. */
class DeleteClickListener(val fragment: AddDiaryFragment) : HeaderBuilder.OnThisOptionClick {
    override fun onClicked() {
        val id = fragment.viewModel.diaryId
        if (id != 0L) RealmProvider().realm.executeTransaction(app.diary.db.DiaryDeleteEventTransaction(id))
        fragment.mainActivity?.supportFragmentManager?.popBackStack()
    }
}

/** The editor page stays in the WebView; other addresses are not opened in it. */
class EditorWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
        !request.url.toString().startsWith("file:///android_asset/")

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}
}

/**
 * Two jobs under one name: posted on a new diary, it puts the cursor in the title with the
 * keyboard up; as the activity picker's listener, it takes the activities chosen.
 */
class FocusTask(val fragment: AddDiaryFragment) : UiScheduler.Task, SelectionDialog.ActivityListener {
    override fun execute() {
        fragment.binding.titleEditText.requestFocus()
        fragment.activity?.let { ActivityUtils.showKeyboard(it) }
    }

    override fun onActivitiesSelected(activities: ArrayList<ActivityDiary>) {
        fragment.viewModel.activities.value = activities
    }
}

/** A format button runs its command. */
class IconClickListener(val icon: StatefulIconView, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) = icon.command()
}

/** A tap on an activity chip opens the activity picker. */
class ItemClickListener(val fragment: AddDiaryFragment) : adapter.ActivityAdapter.ItemListener {
    override fun onItemClick(item: ActivityDiary) = fragment.onClickAddActivity()
}

/** The note mark changed: the note label shows only on a note. */
class NoteObserver(val fragment: AddDiaryFragment, val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.txtNote.visibility = if (value) View.VISIBLE else View.GONE
    }
}

/** A tap (no drag) on the chip list opens the activity picker. */
class RecyclerTouchListener(val fragment: AddDiaryFragment) : View.OnTouchListener {
    private var moved = false

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> moved = false
            MotionEvent.ACTION_MOVE -> moved = true
            MotionEvent.ACTION_UP -> if (!moved) fragment.onClickAddActivity()
        }
        return false
    }
}

/** Save: the page is asked for its HTML, then the save is requested (event 4) with the editor's type. */
class SaveClickListener(val fragment: AddDiaryFragment) : HeaderBuilder.OnThisOptionClick {
    override fun onClicked() {
        if (!fragment.isClickAllowed) return
        fragment.richEditorController.refreshHtml()
        EventBus.getDefault().post(MessageEvent(4, 0L, fragment.viewModel.type))
    }
}

/** After the save's ad: the new diary is stored, the lists reload (event 10) and the editor closes. */
class SaveCompleteCallback(val fragment: AddDiaryFragment) : AdCallback {
    override fun onResult(isLoaded: Boolean) {
        fragment.viewModel.save(fragment.currentBody())
        EventBus.getDefault().post(MessageEvent(10, 0L, ""))
        fragment.closeEditor()
    }
}

/** After the update's ad: the diary is stored again and the editor closes. */
class UpdateCompleteCallback(val fragment: AddDiaryFragment) : AdCallback {
    override fun onResult(isLoaded: Boolean) {
        fragment.viewModel.save(fragment.currentBody())
        EventBus.getDefault().post(MessageEvent(9, 0L, ""))
        EventBus.getDefault().post(MessageEvent(10, 0L, ""))
        fragment.closeEditor()
    }
}

/** Scrolling the format bar to its end hides the arrow that says there is more. */
class ScrollChangeListener(val fragment: AddDiaryFragment) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        val bar = fragment.binding.scrollView
        val atEnd = !bar.canScrollHorizontally(1)
        fragment.binding.continueView.visibility = if (atEnd) View.INVISIBLE else View.VISIBLE
    }
}

/** A touch on the title closes the format panel; the keyboard stays. */
class TitleTouchListener(val fragment: AddDiaryFragment) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) fragment.hidePanel(false)
        return false
    }
}

/** A touch on the body closes the format panel; the keyboard stays. */
class WebViewTouchListener(val fragment: AddDiaryFragment) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) fragment.hidePanel(false)
        return false
    }
}

/** The mood picker's owner: the picker's tap hands the mood to this editor. */
class MoodPickListener(@JvmField val fragment: AddDiaryFragment)

/** The panel shows the font family at the cursor. */
class FontNameTask(val menu: EditorMenuFragment, val value: String?) : Runnable {
    override fun run() = menu.updateFontFamilyStates(value)
}

/** The panel shows the size or line height at the cursor. */
class NumericActionTask(val menu: EditorMenuFragment, val type: IconState, val value: Double) : Runnable {
    override fun run() = menu.updateFontStates(type, value)
}

/** The panel shows the text or highlight colour at the cursor. */
class ColorTask(val menu: EditorMenuFragment, val value: String?, val action: IconState) : Runnable {
    override fun run() = menu.updateFontColorStates(action, value)
}

/** The panel shows whether a format is on at the cursor. */
class ToggleTask(val menu: EditorMenuFragment, val type: IconState, val value: Boolean) : Runnable {
    override fun run() = menu.updateActionStates(type, value)
}

/**
 * The first write shows the tour: mood, activities, favourite, note and the action button, one
 * after the other; at its end it is marked as shown and back works again.
 */
class TutorialTask(
    val fragment: AddDiaryFragment,
    vararg texts: String
) : UiScheduler.Task {
    private val steps = texts.toList().chunked(2)

    override fun execute() = show(0)

    private fun show(index: Int) {
        val b = fragment.binding
        val targets = listOf(b.lnChooseMood, b.lnAddActivity, b.calendarView, b.txtNote, b.actionButton)
        if (index >= steps.size || index >= targets.size) {
            app.util.SharedPrefsUtil.putBoolean("IS_SHOW_TUTORIAL_IN_WRITE_DIARY", true)
            GlobalApp.instance.isPremiumChecked = false
            return
        }
        fragment.showTutorial(targets[index], steps[index][0], steps[index][1], object : tutorialcallbacks.TutorialCallback {
            override fun onDismissed() = show(index + 1)
        })
    }
}

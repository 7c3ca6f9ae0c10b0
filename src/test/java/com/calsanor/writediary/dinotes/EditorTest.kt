/*
 * Drives the diary editor on the main screen: a saved entry with its mood, activities, body and
 * derived fields, the format bar and panel commands, and an entry saved with no title. The web
 * page is not run. HTML and style reports are handed to the fragment's JavaScript callback
 * directly. The script the editor sends is read back from the shadow WebView's last evaluated
 * JavaScript.
 */
package com.calsanor.writediary.dinotes

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.SharedPrefsUtil
import com.calsanor.writediary.dinotes.model.Diary
import com.calsanor.writediary.dinotes.ui.activities.MainActivity
import com.calsanor.writediary.dinotes.ui.fragment.add_diary.AddDiaryFragment
import com.calsanor.writediary.dinotes.ui.fragment.entry.EntryFragment
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EditorTest {
    private val main: MainActivity

    /**
     * The tutorial flag has to be stored before the activity is built, so the field is set in init
     * and not at declaration.
     */
    init {
        SharedPrefsUtil.putBoolean("IS_SHOW_TUTORIAL_IN_WRITE_DIARY", true)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the row at position in a dialog's list, laid out as the dialog shows it. */
    private fun tapRow(list: RecyclerView, position: Int) {
        // Caps the height at 2000 px as a dialog would, while still creating holders for the rows
        // tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1000, list.measuredHeight)
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /**
     * Opens a new editor from the add button and supplies the body through returnHtml, as the page
     * would return it.
     */
    private fun write(title: String): AddDiaryFragment {
        tap(main.findViewById(R.id.fb_add_diary)!!)
        val editor = main.supportFragmentManager.fragments.filterIsInstance<AddDiaryFragment>().single()
        editor.binding.titleEditText.setText(title)
        editor.jsCallback.returnHtml("<p>Sun and <b>cake</b></p>")
        return editor
    }

    /**
     * Saving is the third button on the editor's header.
     */
    private fun save(editor: AddDiaryFragment) = tap(editor.binding.headerBinding.layoutRightThird)

    private fun listed(): List<Diary> =
        main.supportFragmentManager.fragments.filterIsInstance<EntryFragment>().single().adapter!!.diaries!!

    @Test
    fun savesANewEntryAndListsItFirst() {
        val editor = write("Picnic")
        tap(main.findViewById(R.id.ln_choose_mood)!!)
        // Mood row 3 is stored as mood id 4; zero-based rows map to ids one higher.
        tapRow(editor.moodDialog!!.mBinding.recyclerView, 3)
        tap(main.findViewById(R.id.ln_add_activity)!!)
        val activities = editor.activityDialog!!
        tapRow(activities.mBinding.recyclerView, 0)
        // Activity rows 0 and 2 become activity ids 1 and 3, kept in the order tapped.
        tapRow(activities.mBinding.recyclerView, 2)
        // The activity picker is dismissed by hand before saving, then the looper is drained.
        activities.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        save(editor)

        val stored = Realm.getDefaultInstance().where(Diary::class.java).findAll().single()
        assertEquals("Picnic", stored.title)
        assertEquals("<p>Sun and <b>cake</b></p>", stored.body)
        // describe is the body with its tags stripped, and textCount is the length of that text:
        // "Sun and cake" is 12 characters, spaces included.
        assertEquals("Sun and cake", stored.describe)
        assertEquals(12, stored.textCount)
        assertEquals(4L, stored.mood!!.id)
        assertEquals(listOf(1L, 3L), stored.listActivities!!.map { it.id })
        assertFalse(stored.favorite)
        // Saving closes the editor fragment.
        assertFalse(main.supportFragmentManager.fragments.any { it is AddDiaryFragment })
        assertEquals(stored.id, listed().first().id)
    }

    @Test
    fun formatBarAndPanelRunTheirCommandsAndTheReportedStyleShows() {
        val editor = write("Notes")
        val page = shadowOf(editor.binding.editorWebView)
        // Format bar buttons are found by their IconState tag.
        val bold = editor.binding.formatBar.findViewWithTag<android.widget.ImageView>(richeditor.IconState.BOLD)
        tap(bold)
        assertEquals("bold()", page.lastEvaluatedJavascript)
        tap(editor.editorMenu!!.contentView.findViewById(R.id.ll_h2)!!)
        assertEquals("formatH2()", page.lastEvaluatedJavascript)
        tap(editor.binding.formatBar.findViewWithTag(richeditor.IconState.ORDERED))
        assertEquals("insertOrderedList()", page.lastEvaluatedJavascript)
        editor.showHyperlinkDialog()
        shadowOf(Looper.getMainLooper()).idle()
        main.supportFragmentManager.fragments.filterIsInstance<com.calsanor.writediary.dinotes.ui.fragment.add_diary.EditHyperlinkFragment>()
            .single().listener!!.onHyperlinkOK("https://example.org", "site")
        shadowOf(Looper.getMainLooper()).idle()
        // The link text comes before the URL in the script.
        assertEquals("createLink('site','https://example.org')", page.lastEvaluatedJavascript)
        editor.showTableDialog()
        shadowOf(Looper.getMainLooper()).idle()
        main.supportFragmentManager.fragments.filterIsInstance<com.calsanor.writediary.dinotes.ui.fragment.add_diary.EditTableFragment>()
            .single().listener!!.onTableOK(2, 3)
        shadowOf(Looper.getMainLooper()).idle()
        // onTableOK(2, 3) yields "3x2": the second argument is written first.
        assertEquals("insertTable('3x2')", page.lastEvaluatedJavascript)

        // Style values arrive as JSON strings, "true" and "5".
        editor.jsCallback.updateCurrentStyle("{\"BOLD\":\"true\",\"SIZE\":\"5\"}")
        shadowOf(Looper.getMainLooper()).idle()
        // getActivatedColor holds a colour resource id, so it is resolved before it is compared
        // with the SRC_ATOP tint filter.
        val activated = androidx.core.content.ContextCompat.getColor(main, (bold as widget.StatefulIconView).getActivatedColor())
        assertEquals(android.graphics.PorterDuffColorFilter(activated, android.graphics.PorterDuff.Mode.SRC_ATOP), bold.colorFilter)
        assertEquals(true, editor.editorMenu!!.contentView.findViewById<View>(R.id.iv_action_bold)!!.isSelected)
        assertEquals("5", editor.editorMenu!!.tvFontSize.text.toString())
    }

    @Test
    fun savesAnEntryWithNoTitle() {
        save(write(""))
        val stored = Realm.getDefaultInstance().where(Diary::class.java).findAll().single()
        assertEquals("", stored.title)
        // With no mood chosen, mood id 1 is stored.
        assertEquals(1L, stored.mood!!.id)
        assertEquals(stored.id, listed().first().id)
    }
}

/*
 * Exercises the diary list on the main screen: paging as the page scrolls, the detail page and
 * editing from it, favourite and note marks, deletion from the list and from the detail page, and
 * search with back. The write helper seeds numbered diaries whose mood, activity and favourite
 * mark follow from their number. The last test calls BindingModel directly with no screen.
 */
package com.calsanor.writediary.dinotes

import android.os.Looper
import android.view.View
import androidx.core.widget.NestedScrollView
import app.diary.db.BindingModel
import app.util.SharedPrefsUtil
import com.calsanor.writediary.dinotes.model.ActivityDiary
import com.calsanor.writediary.dinotes.model.Diary
import com.calsanor.writediary.dinotes.model.Mood
import com.calsanor.writediary.dinotes.model.TagView
import com.calsanor.writediary.dinotes.model.enums.EnumTagView
import com.calsanor.writediary.dinotes.ui.activities.MainActivity
import com.calsanor.writediary.dinotes.ui.fragment.add_diary.AddDiaryFragment
import com.calsanor.writediary.dinotes.ui.fragment.add_diary.DetailDiaryFragment
import com.calsanor.writediary.dinotes.ui.fragment.entry.EntryFragment
import io.realm.Realm
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import search.SearchFragment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EntryListTest {
    private val realm = Realm.getDefaultInstance()

    /**
     * Diary i is created at i minutes. Even numbers get the second mood and the first activity,
     * odd ones the first mood, and every fifth is a favourite; with 25 these are 5, 10, 15, 20 and
     * 25.
     */
    private fun write(count: Int) {
        // The first two moods by id; the second is the one shown as "Happy".
        val (first, happy) = realm.where(Mood::class.java).sort("id").findAll().take(2)
        val reading = realm.where(ActivityDiary::class.java).findFirst()
        realm.executeTransaction {
            for (i in 1..count) {
                it.copyToRealm(Diary(i.toLong(), createdTime = i * 60_000L, _title = "day $i", _body = "<p>text <b>$i</b></p>",
                    _describe = "text $i", favorite = i % 5 == 0, mood = if (i % 2 == 0) happy else first,
                    listActivities = RealmList<ActivityDiary>().apply { if (i % 2 == 0) add(reading!!) }))
            }
        }
    }

    private fun start(): MainActivity {
        SharedPrefsUtil.putBoolean("IS_SHOW_TUTORIAL_IN_WRITE_DIARY", true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        view.performClick()
        idle()
    }

    private fun MainActivity.entries() = supportFragmentManager.fragments.filterIsInstance<EntryFragment>().single()

    private fun MainActivity.listed() = entries().adapter!!.diaries!!.map { it.title }

    /**
     * The last fragment of type T is the one added most recently, such as a page opened over the
     * list.
     */
    private inline fun <reified T> MainActivity.top(): T = supportFragmentManager.fragments.filterIsInstance<T>().last()

    private fun MainActivity.row(position: Int): View {
        val list = entries().binding.contentScrolling.rvDiary
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1000, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun MainActivity.openDetail(position: Int): DetailDiaryFragment {
        tap(row(position))
        return top()
    }

    private fun stored(id: Long) = realm.where(Diary::class.java).equalTo("id", id).findFirst()

    @Test
    fun listsNewestFirstAndLoadsMoreAtTheEnd() {
        write(25)
        val main = start()
        // The first page holds 20 diaries, newest first: day 25 down to day 6.
        assertEquals((25 downTo 6).map { "day $it" }, main.listed())
        val page = main.entries().binding.contentScrolling.nestedScrollView as NestedScrollView
        page.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY))
        page.layout(0, 0, 1000, 1500)
        // Scrolling to the content's full height reaches the end of the page and loads the
        // remaining five.
        page.scrollTo(0, page.getChildAt(0).measuredHeight)
        idle()
        assertEquals((25 downTo 1).map { "day $it" }, main.listed())
    }

    @Test
    fun opensAnEntryWithItsMoodActivitiesAndBody() {
        write(2)
        // Row 0 is the newest diary, day 2, which has the second mood and the first activity.
        val detail = start().openDetail(0)
        with(detail.binding) {
            assertEquals("day 2", tvTitleDetail.text.toString())
            assertEquals("Happy", tvMoodDetail.text.toString())
            assertEquals("text 2", tvBodyDetail.text.toString())
            // Only the last four characters of the time text are compared, leaving the date text
            // before them out of the check.
            assertEquals("0:02", tvTimeDetail.text.toString().takeLast(4).trimStart())
            tap(icArrowDetail)
        }
        // The arrow opens the list of the diary's activities.
        assertTrue(ShadowDialog.getLatestDialog() is dialogs.ActivityListDialog)
    }

    @Test
    fun editsAnEntryFromItsPage() {
        write(2)
        val main = start()
        // Row 1 is day 1, the older of the two.
        val detail = main.openDetail(1)
        tap(detail.binding.layoutToolbarHeader.layoutRight)
        val editor = main.top<AddDiaryFragment>()
        assertEquals("day 1", editor.binding.titleEditText.text.toString())
        editor.binding.titleEditText.setText("day one")
        editor.jsCallback.returnHtml("<p>new</p>")
        tap(editor.binding.headerBinding.layoutRightThird)
        assertEquals("day one", stored(1)!!.title)
        assertEquals("<p>new</p>", stored(1)!!.body)
        // Saving an edit updates the diary in place; no third diary is stored.
        assertEquals(2L, realm.where(Diary::class.java).count())
        assertEquals("day one", detail.binding.tvTitleDetail.text.toString())
        // The edited diary keeps its place, as the order follows the creation time and not the
        // edit.
        assertEquals(listOf("day 2", "day one"), main.listed())
    }

    @Test
    fun marksAnEntryFavouriteAndNoteAtOnce() {
        write(1)
        val detail = start().openDetail(0)
        tap(detail.binding.icFavoriteDetail)
        tap(detail.binding.tvNoteDetail)
        // Both marks set from the same detail page are stored.
        assertTrue(stored(1)!!.favorite)
        assertTrue(stored(1)!!.note)
    }

    @Test
    fun deletesAnEntryOnALongPressOrFromItsPage() {
        write(3)
        val main = start()
        // A long press on row 0 deletes day 3, the newest, once OK is tapped.
        main.row(0).performLongClick()
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.ln_ok)!!)
        assertNull(stored(3))
        assertEquals(listOf("day 2", "day 1"), main.listed())

        main.openDetail(0)
        // The second header button on the detail page deletes; afterwards the detail page is
        // closed.
        tap(main.top<DetailDiaryFragment>().binding.layoutToolbarHeader.layoutRightSecond)
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.ln_ok)!!)
        assertNull(stored(2))
        assertEquals(listOf("day 1"), main.listed())
        assertTrue(main.supportFragmentManager.fragments.none { it is DetailDiaryFragment })
    }

    @Test
    fun searchListsTheMatchesUnderTheQueryAndBackListsAll() {
        write(3)
        // Renaming day 2 means the search for "day" has to skip it.
        realm.executeTransaction { stored(2)!!.title = "cake" }
        val main = start()
        tap(main.entries().binding.header.layoutRightSecond)
        val search = main.top<SearchFragment>()
        search.binding.searchBar.edtSearch.setText("DAY")
        tap(search.binding.searchBar.imvSearch)
        // Matching ignores case: "DAY" finds "day 3" and "day 1".
        assertEquals(listOf("day 3", "day 1"), main.listed())
        assertEquals("DAY", main.entries().binding.header.tvTitle.text.toString())
        main.onBackPressed()
        idle()
        // Back shows every diary again, the renamed one included.
        assertEquals(listOf("day 3", "cake", "day 1"), main.listed())
    }

    @Test
    fun favouritesAndTagsNarrowTheList() {
        write(25)
        val model = BindingModel()
        model.loadFiltered(true)
        // loadFiltered(true) keeps only the favourites, newest first.
        assertEquals(listOf(25L, 20L, 15L, 10L, 5L), model.diaries.value!!.map { it.id })

        model.queryText.value = "DAY 1"
        model.selectedTags.value!!.add(TagView(2, "Happy", "", EnumTagView.MOOD))
        model.query()
        // Titles holding "day 1" are day 1 and days 10 to 19; the mood tag with id 2 keeps the
        // even ones, giving 18, 16, 14, 12 and 10. Since 12, 14, 16 and 18 are not favourites,
        // query() does not keep the earlier favourites-only load.
        assertEquals(listOf(18L, 16L, 14L, 12L, 10L), model.diaries.value!!.map { it.id })
        assertEquals(5, model.count.value)
    }
}

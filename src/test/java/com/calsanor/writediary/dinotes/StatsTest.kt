/*
 * Checks the stats screen's week view against three diaries tagged with the first two activities:
 * its day markers, its per-activity counts and its diary list. The test then pages back a week,
 * picks a count row, presses btnDelete and deletes a diary from the list. marked, counts and
 * listed read the StatsFragment's view-model values and adapter, and each expectation goes through
 * eventually.
 */
package com.calsanor.writediary.dinotes

import android.os.Looper
import android.view.View
import app.stats.StatsFragment
import com.calsanor.writediary.dinotes.model.ActivityDiary
import com.calsanor.writediary.dinotes.model.Diary
import com.calsanor.writediary.dinotes.ui.activities.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.realm.Realm
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class StatsTest {
    /**
     * The two-second clock step keeps consecutive taps apart on the clock the app reads. Idling
     * runs the work each click posts.
     */
    private fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Days of the week shown that have diaries, Sunday first as the markers are. */
    private fun StatsFragment.marked() = viewModel.dayDiaryList.value!!.map { it.hasDiary }.withIndex().filter { it.value }.map { it.index }

    /**
     * Only the first two counts are kept. The asserted values show work's count first and family's
     * second.
     */
    private fun StatsFragment.counts() = viewModel.countDataList.value!!.take(2).map { it.count }

    private fun StatsFragment.listed() = diaryAdapter!!.diaries!!.map { it.title }

    @Test
    fun showsTheMarkersCountsAndDiariesOfTheWeekShown() {
        val realm = Realm.getDefaultInstance()
        // Reads the two lowest-positioned activities already in the default Realm. The
        // destructuring fails if there are fewer than two.
        val (work, family) = realm.where(ActivityDiary::class.java).sort("position").findAll().take(2)
        // Steps back one day at a time to this week's Monday, or stays on today if it is Monday.
        // Noon keeps later whole-day arithmetic away from midnight.
        val monday = Calendar.getInstance().apply {
            while (get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) add(Calendar.DAY_OF_MONTH, -1)
            set(Calendar.HOUR_OF_DAY, 12)
        }.timeInMillis
        // Five days before Monday noon is noon on the Wednesday of the previous week.
        val lastWednesday = monday - 5 * 86_400_000L
        fun tags(vararg items: ActivityDiary) = RealmList<ActivityDiary>().apply { items.forEach { add(it) } }
        realm.executeTransaction {
            it.copyToRealm(Diary(1, lastWednesday, _title = "work", listActivities = tags(work)))
            it.copyToRealm(Diary(2, lastWednesday + 60_000, _title = "both", listActivities = tags(work, family)))
            it.copyToRealm(Diary(3, monday, _title = "home", listActivities = tags(family)))
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.nav_stats
        shadowOf(Looper.getMainLooper()).idle()
        val stats = main.supportFragmentManager.fragments.filterIsInstance<StatsFragment>().single()
        // Markers are indexed Sunday first, so [1] marks Monday, where only "home" sits. Counts
        // are work 0 and family 1.
        eventually(listOf(1)) { stats.marked() }
        eventually(listOf(0, 1)) { stats.counts() }
        eventually(listOf("home")) { stats.listed() }

        // Per the assertions, btnNext shows the previous week. Wednesday is index 3. work tags
        // diaries 1 and 2, giving 2, and family tags diary 2, giving 1. "both" is newer by 60 s
        // and is listed first.
        tap(stats.binding.btnNext)
        eventually(listOf(3)) { stats.marked() }
        eventually(listOf(2, 1)) { stats.counts() }
        eventually(listOf("both", "work")) { stats.listed() }

        val grid = stats.binding.countRecycler
        // Without a measure and layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        grid.layout(0, 0, 1000, grid.measuredHeight)
        // Row 1 is family, so the list narrows to "both" and the subtitle shows family's name.
        tap(grid.findViewHolderForAdapterPosition(1)!!.itemView)
        eventually(listOf("both")) { stats.listed() }
        assertEquals(family.name, stats.binding.tvSubtitle.text.toString())

        // Afterwards the assertions match the current week again. The later count of 2 shows that
        // this press removes no diary.
        tap(stats.binding.btnDelete)
        eventually(listOf(1)) { stats.marked() }
        eventually(listOf("home")) { stats.listed() }

        val list = stats.binding.diaryRecycler
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1000, list.measuredHeight)
        // Long-pressing "home", the only row, opens the confirmation dialog. ln_ok confirms the
        // delete.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ln_ok)!!)
        // Three diaries less the deleted one leaves 2.
        eventually(2L) { realm.where(Diary::class.java).count() }
        eventually(emptyList<String>()) { stats.listed() }
        eventually(emptyList<Int>()) { stats.marked() }
        // The picked row steps back to the one before it (none before the first), and nothing throws.
        eventually(-1) { stats.viewModel.selectedIndex.value }
    }
}

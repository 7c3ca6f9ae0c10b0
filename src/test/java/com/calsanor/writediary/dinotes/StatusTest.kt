/*
 * Checks the status screen's month view: the per-mood counts, the diary list and the year chart.
 * It also checks how they change when a diary is deleted from the list, a mood row is picked, and
 * the view moves to the previous month. counts and listed read the StatusFragment's mood and diary
 * adapters, and each step is idled on the main looper so the assertions run directly.
 */
package com.calsanor.writediary.dinotes

import android.os.Looper
import android.view.View
import app.status.YearMoodFragment
import com.calsanor.writediary.dinotes.model.CountData
import com.calsanor.writediary.dinotes.model.Diary
import com.calsanor.writediary.dinotes.model.Mood
import com.calsanor.writediary.dinotes.ui.activities.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import status.StatusFragment
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class StatusTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The two-second clock step keeps consecutive taps apart on the clock the app reads.
     */
    private fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        view.performClick()
        idle()
    }

    /**
     * Every item must be a CountData or the cast fails. Only the first five moods are compared.
     */
    private fun StatusFragment.counts() = moodAdapter!!.items!!.map { (it as CountData).count }.take(5)

    private fun StatusFragment.listed() = diaryAdapter!!.diaries!!.map { it.title }

    @Test
    fun countsTheMonthsMoodsAndNarrowsTheListToOne() {
        val realm = Realm.getDefaultInstance()
        // Moods already stored in Realm, by id. Indexes up to 4 are used, so at least five must
        // exist.
        val moods = realm.where(Mood::class.java).sort("id").findAll()
        val lastMonth = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.timeInMillis
        // Noon today, minus at most three minutes, keeps d1 to d4 inside the current month.
        val now = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 12) }.timeInMillis
        realm.executeTransaction {
            // Moods 0, 0, 1, 2 give counts [2, 1, 1, 0, 0]. Times fall by a minute per diary, so
            // d1 is the newest and is listed first.
            listOf(0, 0, 1, 2).forEachIndexed { i, mood ->
                it.copyToRealm(Diary(i + 1L, now - i * 60_000L, _title = "d${i + 1}", mood = moods[mood]))
            }
            // Falls in last month, so it shows only after imvPrevious.
            it.copyToRealm(Diary(9, lastMonth, _title = "old", mood = moods[4]))
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.nav_status
        idle()
        val status = main.supportFragmentManager.fragments.filterIsInstance<StatusFragment>().single()
        assertEquals(listOf(2, 1, 1, 0, 0), status.counts())
        assertEquals(listOf("d1", "d2", "d3", "d4"), status.listed())

        // A delete from the month's list keeps the others listed, and a later reload lists them too.
        val list = status.mBinding.diaryRecycler
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1000, list.measuredHeight)
        // Row 2 is d3, the diary with mood 1.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performLongClick()
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ln_ok)!!)
        // Five diaries less the deleted one leaves 4.
        assertEquals(4L, realm.where(Diary::class.java).count())
        assertEquals(listOf("d1", "d2", "d4"), status.listed())
        // Mood 1 falls from 1 to 0.
        assertEquals(listOf(2, 0, 1, 0, 0), status.counts())

        val grid = status.mBinding.moodRecycler
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        grid.layout(0, 0, 1000, grid.measuredHeight)
        // Row 0 is mood 0, held by d1 and d2.
        tap(grid.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(listOf("d1", "d2"), status.listed())

        tap(status.mBinding.btn2)
        val chart = status.childFragmentManager.fragments.filterIsInstance<YearMoodFragment>().single().binding.chart
        // The first five chart values equal the counts left after the delete.
        assertEquals(listOf(2f, 0f, 1f, 0f, 0f), chart.data.dataSet.entries.map { it.y }.take(5))

        // The previous month holds only "old", with mood 4, so the counts become [0, 0, 0, 0, 1].
        tap(status.mBinding.imvPrevious)
        assertEquals(listOf(0, 0, 0, 0, 1), status.counts())
        assertEquals(listOf("old"), status.listed())
    }
}

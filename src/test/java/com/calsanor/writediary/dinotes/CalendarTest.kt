/*
 * Checks the calendar tab of the main screen against diaries seeded in Realm. Mood dots are read
 * from the calendar view's decorators, and the month's diaries from the fragment's adapter. The
 * test then moves a month back, deletes that month's diary with a long press, and undoes the
 * deletion from the snackbar. It checks that the restored diary links the mood and activity
 * already stored.
 */
package com.calsanor.writediary.dinotes

import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import app.calendar.CalendarFragment
import com.calsanor.writediary.dinotes.model.Diary
import com.calsanor.writediary.dinotes.model.Mood
import com.calsanor.writediary.dinotes.ui.activities.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import com.calsanor.writediary.dinotes.model.ActivityDiary
import io.realm.RealmList
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import ui.decorator.EventDecorator
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CalendarTest {
    private val realm = Realm.getDefaultInstance()

    /**
     * Counts back monthsBack months from now, then sets the day of the month and noon, so the time
     * sits well inside that day.
     */
    private fun day(monthsBack: Int, day: Int): Calendar = Calendar.getInstance().apply {
        add(Calendar.MONTH, -monthsBack)
        set(Calendar.DAY_OF_MONTH, day)
        set(Calendar.HOUR_OF_DAY, 12)
    }

    /**
     * The calendar view keeps its decorators in a private field, read here by reflection; only
     * EventDecorators that carry a day count, mapped from that day to its mood colours.
     */
    private fun CalendarFragment.dots(): Map<CalendarDay, List<Int?>> =
        ReflectionHelpers.getField<List<DayViewDecorator>>(binding.calendarView, "dayViewDecorators")
            .filterIsInstance<EventDecorator>().filter { it.day != null }.associate { it.day!! to it.colors }

    private fun CalendarFragment.listed() = adapter!!.diaries!!.map { it.title }

    @Test
    fun showsTheDotsAndDiariesOfTheMonthShownAndDeletesWithUndo() {
        val moods = realm.where(Mood::class.java).sort("id").findAll()
        val walk = realm.where(ActivityDiary::class.java).findFirst()!!
        realm.executeTransaction {
            // Days 2 and 4 of the current month, with two diaries on day 4, and one diary on day
            // 10 of last month that also links the first activity.
            it.copyToRealm(Diary(1, day(0, 2).timeInMillis, _title = "early", mood = moods[1]))
            it.copyToRealm(Diary(2, day(0, 4).timeInMillis, _title = "later", mood = moods[2]))
            it.copyToRealm(Diary(3, day(0, 4).timeInMillis + 60_000, _title = "again", mood = moods[3]))
            it.copyToRealm(Diary(4, day(1, 10).timeInMillis, _title = "last month", mood = moods[0], listActivities = RealmList<ActivityDiary>().apply { add(walk) }))
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.nav_calendar
        shadowOf(Looper.getMainLooper()).idle()
        val calendar = main.supportFragmentManager.fragments.filterIsInstance<CalendarFragment>().single()
        val color = { id: Int -> ContextCompat.getColor(main, id) }
        // Day 2 expects one dot in the happy colour; day 4 expects two, cool then in love, in the
        // order of its two diaries' moods.
        eventually(mapOf(CalendarDay.from(day(0, 2)) to listOf(color(R.color.color_mood_happy)),
            CalendarDay.from(day(0, 4)) to listOf(color(R.color.color_mood_cool), color(R.color.color_mood_in_love)))) {
            calendar.dots()
        }
        // Newest first: "again" is one minute after "later" on the same day.
        eventually(listOf("again", "later", "early")) { calendar.listed() }

        calendar.binding.calendarView.goToPrevious()
        // After going back a month, only last month's day carries dots.
        eventually(setOf(CalendarDay.from(day(1, 10)))) { calendar.dots().keys }
        eventually(listOf("last month")) { calendar.listed() }

        val list = calendar.binding.rvPrivateDiary
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1000, list.measuredHeight)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ln_ok)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The confirmed long press removed one of the four stored diaries.
        assertEquals(3L, realm.where(Diary::class.java).count())
        eventually(emptyList<String>()) { calendar.listed() }
        // With the month's only diary gone, the list is empty and no day keeps a dot.
        eventually(emptySet<CalendarDay>()) { calendar.dots().keys }

        // The undo action on the snackbar brings the diary back.
        main.findViewById<View>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        eventually(listOf("last month")) { calendar.listed() }
        // The undo links the stored mood and activity, as Realm takes the diary, not copies of them.
        assertEquals(4L, realm.where(Diary::class.java).count())
        val undone = realm.where(Diary::class.java).equalTo("id", 4L).findFirst()!!
        assertSame(moods[0], undone.mood)
        assertSame(walk, undone.listActivities!!.single())
    }
}

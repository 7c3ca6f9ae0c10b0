/*
 * Covers the activity editor end to end: adding an activity with a chosen icon, renaming it, and
 * deleting another. Each step is checked against Realm, ordered by position, and against the list
 * adapter's row count. A diary linked to the deleted activity must lose that link. Finally the
 * diary editor's activity picker on the main screen must list the same names in the same order.
 */
package com.calsanor.writediary.dinotes

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.root.AddActivityFragment
import app.root.RootFragment
import app.util.SharedPrefsUtil
import com.calsanor.writediary.dinotes.model.ActivityDiary
import com.calsanor.writediary.dinotes.model.Diary
import com.calsanor.writediary.dinotes.ui.activities.MainActivity
import com.calsanor.writediary.dinotes.ui.activities.edit.EditActivity
import com.calsanor.writediary.dinotes.ui.fragment.add_diary.AddDiaryFragment
import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EditActivitiesTest {
    private val realm = Realm.getDefaultInstance()

    private fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Lays the list out at 1000 px wide with unbounded height so the row at position has a view
     * holder; without layout the lookup returns null.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, 1000, measuredHeight)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Activity names in stored position order, the order both lists are compared in.
     */
    private fun stored() = realm.where(ActivityDiary::class.java).sort("position", Sort.ASCENDING).findAll().map { it.name }

    @Test
    fun addRenameAndDeleteAnActivityAndTheEditorsPickerFollows() {
        val work = realm.where(ActivityDiary::class.java).equalTo("name", "Work").findFirst()!!
        // The diary links Work, and the test relies on Work being first by position: deleting row
        // 0 must leave this diary with no activities.
        realm.executeTransaction { it.copyToRealm(Diary(1, 1000L, _title = "busy", listActivities = RealmList<ActivityDiary>().apply { add(work) })) }
        val edit = Robolectric.buildActivity(EditActivity::class.java).setup().get()
        val list = edit.supportFragmentManager.fragments.filterIsInstance<RootFragment>().single()
        val before = stored()

        tap(list.binding.btnAddEdit)
        val add = edit.supportFragmentManager.fragments.filterIsInstance<AddActivityFragment>().single()
        add.binding.edtActivityName.setText("Piano")
        // The fourth icon in the picker is expected to be stored as ic_activity_sport.
        tap(add.binding.rcvIcon.row(3))
        tap(add.binding.header.layoutRightThird)
        // A new activity goes to the end of the order.
        assertEquals(before + "Piano", stored())
        assertEquals("ic_activity_sport", realm.where(ActivityDiary::class.java).equalTo("name", "Piano").findFirst()!!.icon)
        assertEquals(before.size + 1, list.adapter!!.itemCount)

        // The added activity's row sits at index before.size, after all the seeded ones.
        tap(list.binding.rcvListEdit.row(before.size).findViewById<View>(R.id.img_edit_rename)!!)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.edt_rename)!!.text = "Guitar"
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_rename_ok)!!)
        assertEquals(before + "Guitar", stored())

        tap(list.binding.rcvListEdit.row(0).findViewById<View>(R.id.img_edit_delete)!!)
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.ln_ok)!!)
        // Deleting the first row drops the first name and keeps the rest in order.
        val left = before.drop(1) + "Guitar"
        assertEquals(left, stored())
        assertEquals(emptyList<String>(), realm.where(Diary::class.java).findFirst()!!.listActivities!!.map { it.name })
        assertEquals(left.size, list.adapter!!.itemCount)

        // Stores the tutorial flag as true before the main screen is built, as each test here that
        // opens the diary editor does.
        SharedPrefsUtil.putBoolean("IS_SHOW_TUTORIAL_IN_WRITE_DIARY", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(main.findViewById(R.id.fb_add_diary)!!)
        tap(main.findViewById(R.id.ln_add_activity)!!)
        val editor = main.supportFragmentManager.fragments.filterIsInstance<AddDiaryFragment>().single()
        // The picker reads the activities as left after the rename and deletion, in the same
        // order.
        assertEquals(left, editor.activityDialog!!.items!!.map { it.name })
    }
}

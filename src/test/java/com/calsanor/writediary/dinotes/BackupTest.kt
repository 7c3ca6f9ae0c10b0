/*
 * Robolectric tests of the backup screen, each starting from the same two stored entries. One test
 * signs in, backs up, deletes an entry and restores it from the drive list; the other exports the
 * entries to a CSV file and checks its rows. Both drive the real BackupActivity and its
 * BackupFragment by clicking views and then running the main looper, so the assertions see the
 * work each click posts.
 */
package com.calsanor.writediary.dinotes

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.calsanor.writediary.dinotes.model.Diary
import com.calsanor.writediary.dinotes.ui.activities.backup.BackupActivity
import com.calsanor.writediary.dinotes.ui.fragment.backup.BackupFragment
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BackupTest {
    private val realm = Realm.getDefaultInstance()
    private lateinit var screen: BackupActivity
    private lateinit var backup: BackupFragment

    @Before
    fun twoEntriesAndTheBackupScreen() {
        realm.executeTransaction {
            // The describe text holds a comma and double quotes, so the export test can check how
            // a field with both is quoted.
            it.copyToRealm(Diary(1, 60_000L, _title = "first", _describe = "tea, \"green\""))
            it.copyToRealm(Diary(2, 120_000L, _title = "second"))
        }
        screen = Robolectric.buildActivity(BackupActivity::class.java).setup().get()
        // The fragment is looked up after setup, and single() fails the test if the activity hosts
        // none or more than one.
        backup = screen.supportFragmentManager.fragments.filterIsInstance<BackupFragment>().single()
    }

    /**
     * Moves the simulated clock on two seconds before each click, then drains the main looper so
     * work the click posted has run before the next step.
     */
    private fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun titles() = realm.where(Diary::class.java).findAll().map { it.title }.sorted()

    @Test
    fun aRestoredBackupBringsBackTheEntriesAsBackedUp() {
        tap(backup.binding.btnBackupLogin)
        val signIn = shadowOf(screen).nextStartedActivityForResult
        // The sign-in screen is answered with RESULT_OK and an empty Intent, so no real account
        // stands behind it.
        shadowOf(screen).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        tap(backup.binding.btnBackupNow)
        assertEquals(1, backup.backups.size)

        // Deleting entry 2 straight from Realm leaves only "first", so the restore has something
        // to bring back.
        realm.executeTransaction { it.where(Diary::class.java).equalTo("id", 2L).findAll().deleteAllFromRealm() }
        assertEquals(listOf("first"), titles())
        val list = backup.binding.rcvDrive
        // A RecyclerView creates no view holders until it is measured and laid out; 1000 wide with
        // unbounded height lays out every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1000, list.measuredHeight)
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_drive_restore)!!)
        // The restore runs only after OK in the confirmation dialog.
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.ln_ok)!!)
        assertEquals(listOf("first", "second"), titles())
    }

    @Test
    fun theExportWritesARowAnEntry() {
        tap(backup.binding.btnExport)
        // The test does not create the out folder itself, so the export has to.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "out/diary.csv")
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.edt_export_path)!!.text = file.path
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_export_ok)!!)
        val rows = file.readLines()
        // Two rows for two entries means no header row is written.
        assertEquals(2, rows.size)
        // The newer entry (120000 ms) comes first. Fields are quoted and quotes inside a field are
        // doubled, so tea, "green" becomes "tea, ""green""" and its comma stays inside one field.
        assertTrue(rows[0].endsWith(",\"\",\"second\",\"\",\"\""))
        assertTrue(rows[1].endsWith(",\"\",\"first\",\"tea, \"\"green\"\"\",\"\""))
    }
}

/*
 * Tests MainActivity with one set-up instance per test. The bottom navigation swaps the fragment
 * in rootLayout. Drawer rows start other activities, swap in fragments or show dialogs. The drawer
 * header reflects the sign-in state. Shared preferences and the default Realm carry over between
 * activities within a test, and the sign-in test relies on this to check that a fresh MainActivity
 * shows the stored account. Drawer clicks go through tap, which moves the clock and then runs the
 * looper past each row's delay.
 */
package com.calsanor.writediary.dinotes

import android.os.Looper
import androidx.fragment.app.Fragment
import app.calendar.CalendarFragment
import app.stats.StatsFragment
import com.calsanor.writediary.dinotes.ui.activities.MainActivity
import com.calsanor.writediary.dinotes.ui.fragment.entry.EntryFragment
import com.calsanor.writediary.dinotes.ui.fragment.setting.SettingFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowToast
import app.util.SharedPrefsUtil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.calsanor.writediary.dinotes.model.Diary
import io.realm.Realm
import com.calsanor.writediary.dinotes.model.Mood
import com.calsanor.writediary.dinotes.model.ActivityDiary
import com.calsanor.writediary.dinotes.model.enums.EnumDiary
import com.calsanor.writediary.dinotes.ui.activities.backup.BackupActivity
import com.calsanor.writediary.dinotes.ui.activities.edit.EditActivity
import com.calsanor.writediary.dinotes.ui.activities.premium.PremiumActivity
import com.calsanor.writediary.dinotes.ui.activities.theme.ThemeActivity
import com.calsanor.writediary.dinotes.ui.fragment.demo_query.QueryFragment
import dialogs.RateAppDialog
import ui.dialog.ConfirmDialog
import java.time.Duration
import java.util.concurrent.TimeUnit
import status.StatusFragment
import ui.dialog.ExitAppDialog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Built in a field initialiser, and JUnit makes a new test instance for each method, so each
     * test starts from a freshly set-up activity.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val navigation = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!

    /**
     * Takes the last fragment held in the root container, which is the most recently added one
     * with that id.
     */
    private fun root(): Fragment = main.supportFragmentManager.fragments.last { it.id == R.id.rootLayout }

    @Test
    fun eachBottomItemOpensItsRootScreen() {
        val screens = listOf(
            R.id.nav_calendar to CalendarFragment::class.java, R.id.nav_status to StatusFragment::class.java,
            R.id.nav_stats to StatsFragment::class.java, R.id.nav_setting to SettingFragment::class.java,
            R.id.nav_entries to EntryFragment::class.java
        )
        for ((item, screen) in screens) {
            // Setting selectedItemId goes through the same selection handling as a tap on the
            // item.
            navigation.selectedItemId = item
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(screen, root().javaClass)
            assertTrue(navigation.menu.findItem(item).isChecked)
            // The back stack stays at one entry whichever item is picked, so each item replaces
            // the root screen rather than stacking on top of it.
            assertEquals(1, main.supportFragmentManager.backStackEntryCount)
        }
    }

    /** Taps a drawer row a second after the last tap, and lets its 250 ms delay pass. */
    private fun tap(id: Int) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        main.findViewById<View>(id)!!.performClick()
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
    }

    private fun started(): Intent = shadowOf(main).nextStartedActivity

    @Test
    fun eachDrawerEntryReachesItsTarget() {
        tap(R.id.btn_setting_change_themes)
        // Unlike the other rows, themes is started for a result, with request code 100.
        val themes = shadowOf(main).nextStartedActivityForResult
        assertEquals(ThemeActivity::class.java.name, themes.intent.component!!.className)
        assertEquals(100, themes.requestCode)
        for ((row, screen) in listOf(R.id.btn_setting_edit_activity to EditActivity::class.java,
                R.id.btn_setting_synchronize to BackupActivity::class.java, R.id.btn_setting_remove_ads to PremiumActivity::class.java)) {
            tap(row)
            assertEquals(screen.name, started().component!!.className)
        }
        tap(R.id.btn_setting_follow)
        // Follow sends a VIEW intent out of the app rather than opening one of the app's own
        // screens.
        assertEquals(Intent.ACTION_VIEW, started().action)

        tap(R.id.btn_setting_entry_favorites)
        // Favorites reuses EntryFragment in the root container, with the FAVORITE type.
        assertEquals(EnumDiary.FAVORITE, (root() as EntryFragment).requireArguments().get("ARGUMENTS_TYPE_DIARY"))
        val realm = Realm.getDefaultInstance()
        // One diary row with id 7 and title walk is written first, so the debug page has a known
        // first block.
        realm.executeTransaction { it.copyToRealm(Diary(7, System.currentTimeMillis(), _title = "walk")) }
        tap(R.id.btn_setting_debug)
        assertTrue(main.supportFragmentManager.fragments.any { it is QueryFragment })
        // The debug page lists the store: each model with its count and a line per row.
        val store = main.findViewById<TextView>(R.id.tv_query)!!.text.lines()
        val firstMood = realm.where(Mood::class.java).sort("id").findFirst()!!
        // Each model block is a header with the model's row count, then one line per row giving id
        // and title or name, then a blank line. Sorting moods by id gives the first mood line.
        assertEquals(listOf("Diary: 1", "7  walk", "", "Mood: ${realm.where(Mood::class.java).count()}", "1  ${firstMood.name}"), store.take(5))
        assertTrue("ActivityDiary: ${realm.where(ActivityDiary::class.java).count()}" in store)
        assertTrue((main.findViewById<View>(R.id.tv_query)!!.parent as View).isClickable)
        // Back removes the debug page.
        main.onBackPressed()
        assertFalse(main.supportFragmentManager.fragments.any { it is QueryFragment })

        tap(R.id.btn_setting_rate)
        assertTrue(ShadowDialog.getLatestDialog() is RateAppDialog)
        tap(R.id.btn_setting_log_out)
        // Log out asks for confirmation before doing anything.
        assertTrue(ShadowDialog.getLatestDialog() is ConfirmDialog)
    }

    /**
     * Returns whether the drawer header shows the "Diary user" text. Along the way it asserts that
     * the login button is visible exactly when that text is absent.
     */
    private fun showsAccount(activity: MainActivity): Boolean {
        val header = activity.binding!!.navView.getHeaderView(0)
        val found = ArrayList<View>()
        header.findViewsWithText(found, "Diary user", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(found.isEmpty(), header.findViewById<View>(R.id.btn_login)!!.visibility == View.VISIBLE)
        return found.isNotEmpty()
    }

    @Test
    fun signInLastsAcrossStartsUntilLogOut() {
        SharedPrefsUtil.putBoolean("KEY_APP_LOCKED", false) // the preferences outlive a test
        // Signing in shows the account in the drawer's header, and offers to back up.
        tap(R.id.btn_login)
        val signIn = shadowOf(main).nextStartedActivityForResult
        assertEquals(200, signIn.requestCode)
        // Feeds a RESULT_OK back for the sign-in request, as if the sign-in screen had returned.
        // An empty result intent is enough for the header to show the account.
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(showsAccount(main))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // A new start shows the account, and logs it out though its login button was not tapped.
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(showsAccount(next))
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        next.findViewById<View>(R.id.btn_setting_log_out)!!.performClick()
        // ln_ok is the confirm dialog's OK button. Confirming logs out, and the looper is drained
        // so the toast and header update have happened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ln_ok)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Logged out", ShadowToast.getTextOfLatestToast())
        assertFalse(showsAccount(next))
        // A further fresh start also shows no account, so the log-out was stored, not only shown.
        assertFalse(showsAccount(Robolectric.buildActivity(MainActivity::class.java).setup().get()))
    }

    @Test
    fun backOnTheEntriesAsksToLeave() {
        // On the starting entries screen, back shows the exit dialog instead of closing the
        // activity.
        main.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog() is ExitAppDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}

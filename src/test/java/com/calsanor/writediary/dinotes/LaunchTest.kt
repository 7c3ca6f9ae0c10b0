/*
 * Follows the app's start-up path across screens: TipActivity, then SplashActivity, then
 * MainActivity, each built from the intent the previous screen started. The first test is a fresh
 * install: four tip pages, then a language picker. The choice is stored in shared preferences and
 * applied to each later screen, including screens started again. The second test stores the
 * first-install and language flags beforehand, so the tip screen finishes at once and the splash
 * screen goes straight on. Each test sets back the language it changed.
 */
package com.calsanor.writediary.dinotes

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import android.view.ViewGroup
import com.calsanor.writediary.dinotes.ui.fragment.add_diary.AddDiaryFragment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import androidx.viewpager2.widget.ViewPager2
import app.util.SharedPrefsUtil
import com.calsanor.writediary.dinotes.model.enums.EnumDiary
import com.calsanor.writediary.dinotes.ui.activities.MainActivity
import com.calsanor.writediary.dinotes.ui.activities.splash.SplashActivity
import com.calsanor.writediary.dinotes.ui.activities.tutorial.TipActivity
import com.calsanor.writediary.dinotes.ui.fragment.entry.EntryFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import language.LanguageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    /**
     * Builds and sets up the activity, then drains the main looper so tasks posted during setup
     * have run before the caller checks anything.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The next of the app's own screens the activity started. */
    private fun next(activity: Activity): Intent? =
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }

    /**
     * Checks that the main screen opened on the normal entries list. There must be a single
     * EntryFragment with the NORMAL type argument, the write-diary title, a visible empty-list
     * placeholder, and the entries item checked in the bottom bar.
     */
    private fun assertEntriesScreen(main: MainActivity) {
        val entries = main.supportFragmentManager.fragments.filterIsInstance<EntryFragment>().single()
        assertEquals(EnumDiary.NORMAL, entries.requireArguments().get("ARGUMENTS_TYPE_DIARY"))
        assertEquals(main.getString(R.string.add_diary_write_diary), entries.binding.header.tvTitle.text)
        assertEquals(View.VISIBLE, entries.binding.contentScrolling.layoutNoEntry.visibility)
        assertTrue(main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.menu.findItem(R.id.nav_entries).isChecked)
    }

    @Test
    fun firstLaunchPassesTheIntroAndTheLanguageChoice() {
        val tip = start(TipActivity::class.java)
        assertEquals(4, tip.findViewById<ViewPager2>(R.id.vpTip)!!.adapter!!.itemCount)
        val startButton = tip.findViewById<View>(R.id.tvStart)!!
        // The first three clicks start nothing. Only the fourth starts the splash screen and
        // clears the first-install flag.
        repeat(3) { startButton.performClick() }
        assertNull(next(tip))
        startButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val toSplash = next(tip)!!
        assertEquals(SplashActivity::class.java.name, toSplash.component!!.className)
        assertFalse(SharedPrefsUtil.getBoolean("is_first_install_app", true))

        val splash = start(SplashActivity::class.java, toSplash)
        assertTrue(splash.supportFragmentManager.fragments.any { it is LanguageFragment })
        assertNull(next(splash))
        // Row 2 of the language list is checked before Done is clicked, and the stored language
        // code becomes fr.
        splash.findViewById<ListView>(R.id.lvLanguage)!!.setItemChecked(2, true)
        splash.findViewById<View>(R.id.btnLanguageDone)!!.performClick()
        assertEquals("fr", SharedPrefsUtil.getString("language", "en"))
        val toMain = next(splash)!!
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)

        // The entries screen, its drawer and the editor read in French, and so on a later start.
        val main = start(MainActivity::class.java, toMain)
        assertEntriesScreen(main)
        // Resource lookups on the activity now go through the stored language, so the same string
        // id returns French text.
        assertEquals("Écrire", main.getString(R.string.add_diary_write_diary))
        val themesRow = main.findViewById<ViewGroup>(R.id.btn_setting_change_themes)!!
        assertEquals("Changer de thème", (themesRow.getChildAt(1) as TextView).text)
        // Marks the write tutorial as already shown and moves the clock on two seconds before the
        // add button is clicked. The editor is then expected as the single AddDiaryFragment.
        SharedPrefsUtil.putBoolean("IS_SHOW_TUTORIAL_IN_WRITE_DIARY", true)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        main.findViewById<View>(R.id.fb_add_diary)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val editor = main.supportFragmentManager.fragments.filterIsInstance<AddDiaryFragment>().single()
        assertEquals("Titre", editor.binding.titleEditText.hint)
        // Reusing the splash intent starts the app again with the language already stored.
        // next(again) gives the main screen's intent, and that screen's strings are still French.
        val again = start(SplashActivity::class.java, toSplash)
        assertEquals("Entrées", start(MainActivity::class.java, next(again)).getString(R.string.nav_entries))
        SharedPrefsUtil.putString("language", "en") // the preferences outlive a test
    }

    @Test
    fun laterLaunchGoesStraightToTheEntries() {
        // These two flags are what a finished first launch leaves behind, so both the intro and
        // the language picker are skipped.
        SharedPrefsUtil.putBoolean("is_first_install_app", false)
        SharedPrefsUtil.putBoolean("datastore_choosed_language", true)
        val tip = start(TipActivity::class.java)
        // With the first-install flag false, the tip screen finishes during setup, and next(tip)
        // returns its splash intent.
        assertTrue(tip.isFinishing)
        val splash = start(SplashActivity::class.java, next(tip))
        assertFalse(splash.supportFragmentManager.fragments.any { it is LanguageFragment })
        val toMain = next(splash)!!
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        assertEntriesScreen(start(MainActivity::class.java, toMain))
        // A screen started on its own, as when the system brings it back, takes the stored language.
        SharedPrefsUtil.putString("language", "de")
        assertEquals("Einträge", start(MainActivity::class.java).getString(R.string.nav_entries))
        SharedPrefsUtil.putString("language", "en")
    }
}

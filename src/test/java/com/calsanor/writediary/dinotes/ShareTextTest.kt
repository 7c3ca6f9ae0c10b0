/*
 * Shares text into the app's share-target activities as another app would, then checks where that
 * text ends up. share builds the receiving activity with a text/plain ACTION_SEND intent and
 * asserts that it finishes itself. It then builds the explicit activity it started,
 * SplashActivity, and from that one MainActivity, which it returns. Each test finds the single
 * fragment MainActivity shows, taps through it with tap, and reads the result from Realm or from
 * the fragment's views and adapter.
 */
package com.calsanor.writediary.dinotes

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.SpannableString
import android.view.View
import app.util.SharedPrefsUtil
import com.calsanor.writediary.dinotes.model.Diary
import com.calsanor.writediary.dinotes.ui.activities.MainActivity
import com.calsanor.writediary.dinotes.ui.activities.share_text.SearchTextActivity
import com.calsanor.writediary.dinotes.ui.activities.share_text.ShareTextActivity
import com.calsanor.writediary.dinotes.ui.activities.splash.SplashActivity
import com.calsanor.writediary.dinotes.ui.fragment.add_diary.AddDiaryFragment
import com.calsanor.writediary.dinotes.ui.fragment.entry.EntryFragment
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import search.SearchFragment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShareTextTest {
    @Before
    fun installed() {
        // Runs before each test, so every share starts with these three flags already stored.
        SharedPrefsUtil.putBoolean("IS_SHOW_TUTORIAL_IN_WRITE_DIARY", true)
        SharedPrefsUtil.putBoolean("is_first_install_app", false)
        SharedPrefsUtil.putBoolean("datastore_choosed_language", true)
    }

    /**
     * The clock moves two seconds ahead before each click, so taps in a row never fall within two
     * seconds of each other on the clock the app reads. Idling the main looper afterwards runs the
     * work the click posted before the test asserts.
     */
    private fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The looper is idled first so that any start posted to it is recorded. generateSequence
     * drains the started-activity queue and ends at the first null. Intents without a component
     * are skipped, so the result is the first explicit start, or null when there is none.
     */
    private fun next(from: Activity): Intent? {
        shadowOf(Looper.getMainLooper()).idle()
        return generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component != null }
    }

    /** Shares the text to the activity, as another app does, and follows it to the main screen. */
    private fun share(type: Class<out Activity>, text: CharSequence): MainActivity {
        val shared = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        val receiver = Robolectric.buildActivity(type, shared).setup().get()
        // The receiver forwards the text and closes, so it must already be finishing once setup
        // returns.
        assertTrue(receiver.isFinishing)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, next(receiver)).setup().get()
        return Robolectric.buildActivity(MainActivity::class.java, next(splash)).setup().get()
    }

    @Test
    fun sharedTextBecomesTheSavedEntrysBody() {
        // Styled text, as some apps share it, with a character beyond the basic plane.
        val main = share(ShareTextActivity::class.java, SpannableString("It's <sunny> \uD83C\uDF1E"))
        // single() fails if the main screen shows no editor or more than one.
        val editor = main.supportFragmentManager.fragments.filterIsInstance<AddDiaryFragment>().single()
        tap(editor.binding.headerBinding.layoutRightThird)
        // single() also proves the tap stored exactly one diary.
        val stored = Realm.getDefaultInstance().where(Diary::class.java).findAll().single()
        // The body is stored HTML-escaped: ' becomes &#39;, < becomes &lt;, > becomes &gt;, and
        // the surrogate pair is kept as it is. describe keeps the plain text.
        assertEquals("It&#39;s &lt;sunny&gt; \uD83C\uDF1E", stored.body)
        assertEquals("It's <sunny> \uD83C\uDF1E", stored.describe)
    }

    @Test
    fun sharedSearchTextListsTheEntriesThatHoldIt() {
        Realm.getDefaultInstance().executeTransaction {
            for ((i, title) in listOf("walk in the park", "lunch", "a long walk").withIndex()) {
                // Gives ids 1, 2 and 3 at times 60000, 120000 and 180000 ms.
                it.copyToRealm(Diary(i + 1L, (i + 1) * 60_000L, _title = title))
            }
        }
        val main = share(SearchTextActivity::class.java, "walk")
        val search = main.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        // The shared text arrives already filled into the search bar.
        assertEquals("walk", search.binding.searchBar.edtSearch.text.toString())
        tap(search.binding.searchBar.imvSearch)
        val entries = main.supportFragmentManager.fragments.filterIsInstance<EntryFragment>().single()
        // "lunch" lacks "walk". The two matches are listed newest first: "a long walk" at 180000
        // before "walk in the park" at 60000.
        assertEquals(listOf("a long walk", "walk in the park"), entries.adapter!!.diaries!!.map { it.title })
    }

    @Test
    fun anotherIntentIsNotForwarded() {
        // Any type but text/plain is turned away. The receiver still finishes but starts nothing.
        val image = Intent(Intent.ACTION_SEND).setType("image/png")
        val receiver = Robolectric.buildActivity(ShareTextActivity::class.java, image).setup().get()
        assertTrue(receiver.isFinishing)
        assertNull(next(receiver))
    }
}

/*
 * Checks theme choice on the main screen. The header starts in the default color, a premium theme
 * opens PremiumActivity and leaves the stored theme unchanged, and a free theme, once the theme
 * screen returns RESULT_OK, recolors the header. Robolectric does not hand activity results
 * across, so the test takes the request from MainActivity, builds ThemeActivity from it and feeds
 * the result back with receiveResult. restoreTheTheme resets the stored theme after each test.
 */
package com.calsanor.writediary.dinotes

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import app.util.SharedPrefsUtil
import com.calsanor.writediary.dinotes.base.GlobalApp
import com.calsanor.writediary.dinotes.ui.activities.MainActivity
import com.calsanor.writediary.dinotes.ui.activities.premium.PremiumActivity
import com.calsanor.writediary.dinotes.ui.activities.theme.ThemeActivity
import com.calsanor.writediary.dinotes.ui.fragment.entry.EntryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import themes.ThemeFragment
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    /**
     * Unlike a plain idle, this runs only work due within 300 ms of the click.
     */
    private fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        view.performClick()
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
    }

    /**
     * The cast fails unless the header's background is a plain ColorDrawable.
     */
    private fun headerColor(main: MainActivity) = (main.supportFragmentManager.fragments.filterIsInstance<EntryFragment>()
        .single().binding.header.headerLayout.background as ColorDrawable).color

    /** The preferences outlive a test in this process, so the theme goes back for the next one. */
    @After
    fun restoreTheTheme() = SharedPrefsUtil.putString("theme", "DEFAULT")

    @Test
    fun aFreeThemeRedrawsTheAppAndAPremiumOneStaysLocked() {
        // The controller is kept so the main screen can be read through it again once the result
        // is delivered.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        assertEquals(ContextCompat.getColor(main, R.color.colorDefault), headerColor(main))
        tap(main.findViewById(R.id.btn_setting_change_themes)!!)
        // The theme screen is started for a result. Its request is kept so the same intent can
        // carry the result back.
        val request = shadowOf(main).nextStartedActivityForResult
        val themes = Robolectric.buildActivity(ThemeActivity::class.java, request.intent).setup().get()
        val fragment = themes.supportFragmentManager.fragments.filterIsInstance<ThemeFragment>().single()
        val grid = fragment.binding.rcvTheme
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        grid.layout(0, 0, 1000, grid.measuredHeight)
        // Takes the position in the app's theme list, which the grid rows are expected to follow.
        // A missing type gives -1, so no view holder is found and !! fails.
        val position = { type: String -> GlobalApp.instance.themes.indexOfFirst { it.type == type } }

        tap(grid.findViewHolderForAdapterPosition(position("DARK1"))!!.itemView)
        assertEquals(PremiumActivity::class.java.name, shadowOf(themes).nextStartedActivity.component!!.className)
        // Opening PremiumActivity stores nothing, so the theme stays DEFAULT.
        assertEquals("DEFAULT", SharedPrefsUtil.getString("theme", "DEFAULT"))

        tap(grid.findViewHolderForAdapterPosition(position("STEEL"))!!.itemView)
        // Leaving after a free pick sets RESULT_OK on the theme screen.
        themes.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(themes).resultCode)
        // This hands the result to MainActivity, and idling lets it apply the new theme.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        val redrawn = controller.get()
        assertEquals(ContextCompat.getColor(redrawn, R.color.colorSteel), headerColor(redrawn))
    }
}

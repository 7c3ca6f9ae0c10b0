/*
 * Drives HeaderBuilder against an inflated header layout under Robolectric. A builder is bound to
 * a HeaderBinding, then the test reads visibilities, text and click routing from the views. The
 * second test changes builder properties after binding and only re-runs the pending bindings,
 * which shows that changes on the builder reach views that are already bound.
 */
package com.calsanor.writediary.dinotes

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.calsanor.writediary.dinotes.model.HeaderBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.appcompat.app.AppCompatActivity
import ui.binding.HeaderBinding

@RunWith(RobolectricTestRunner::class)
class HeaderTest {

    /**
     * Builds a click handler that records its name, so the list's order shows which handler each
     * click area reached and in what sequence.
     */
    private fun click(clicks: ArrayList<String>, name: String) = object : HeaderBuilder.OnThisOptionClick {
        override fun onClicked() {
            clicks.add(name)
        }
    }

    private fun header(builder: HeaderBuilder): HeaderBinding {
        // The layout is inflated with a set-up activity as its context. The parent only supplies
        // layout parameters, and attachToRoot is false, so the root stays detached.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        val root = LayoutInflater.from(activity).inflate(R.layout.layout_header, parent, false)
        // The binding is built directly on the inflated root with no component.
        // executePendingBindings then applies the builder's values at once, not on a later frame.
        val binding = HeaderBinding(null, root)
        builder.setupHeader(binding)
        binding.executePendingBindings()
        return binding
    }

    @Test
    fun builderShowsItsButtonsAndTitleAndRoutesEachClickAreaToItsHandler() {
        val clicks = ArrayList<String>()
        val builder = HeaderBuilder.Builder()
            .title("Entries")
            .showLeftSectionButtonBack(true, click(clicks, "back"))
            .showRightSectionButtonSearch(true, click(clicks, "search"))
            .showRightSectionButtonSave(true, click(clicks, "save"))
            .build()
        val binding = header(builder)

        assertEquals("Entries", binding.txtTitle.text.toString())
        assertEquals(View.VISIBLE, binding.btnBack.visibility)
        assertEquals(View.GONE, binding.btnLeftMenu.visibility)
        assertEquals(View.VISIBLE, binding.btnSearch.visibility)
        assertEquals(View.GONE, binding.btnDelete.visibility)
        assertEquals(View.VISIBLE, binding.btnSave.visibility)

        // The second click area is left untouched: the first, third and fourth areas map to back,
        // search and save, in that order.
        binding.firstClickLayout.performClick()
        binding.thirdClickLayout.performClick()
        binding.fourthClickLayout.performClick()
        assertEquals(listOf("back", "search", "save"), clicks)
    }

    @Test
    fun flagChangedLaterRebindsAndEmptySlotsHide() {
        val builder = HeaderBuilder.Builder().title("Stats").build()
        val binding = header(builder)
        // With no right-hand buttons set, both right click areas are hidden as a whole, not just
        // their icons.
        assertEquals(View.GONE, binding.thirdClickLayout.visibility)
        assertEquals(View.GONE, binding.fourthClickLayout.visibility)

        builder.title = "Weekly stats"
        builder.showLeftSectionButtonMenu = true
        // setupHeader is not called again: the pending bindings alone carry the changed title and
        // menu flag.
        binding.executePendingBindings()
        assertEquals("Weekly stats", binding.txtTitle.text.toString())
        assertEquals(View.VISIBLE, binding.btnLeftMenu.visibility)
    }
}

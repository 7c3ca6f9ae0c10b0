/*
 * Builds every data-bound layout the generated mapper knows, inflating each into its binding and
 * running its pending bindings with no variables set. A second test checks that a screen's
 * included layouts get bindings of their own.
 */
package com.calsanor.writediary.dinotes

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.binding.FragmentEntryBinding
import ui.binding.HeaderBinding

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {

    /**
     * The theme is set on the activity after setup, before any layout is inflated from it.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .also { it.setTheme(R.style.AppTheme_Default) }

    @Test
    fun everyMappedLayoutInflatesIntoItsBinding() {
        val mapper = DataBinderMapperImpl()
        val inflater = LayoutInflater.from(activity)
        // A layout counts only if the mapper has an id for its "layout/<name>_0" tag, and exactly
        // 63 are expected, so adding or removing a bound layout means updating the count.
        val layouts = R.layout::class.java.fields
            .filter { mapper.getLayoutId("layout/${it.name}_0") != 0 }
        assertEquals(63, layouts.size)
        for (field in layouts) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, field.getInt(null), FrameLayout(activity), false)
            assertNotNull(field.name, binding)
            // Running the bindings with every variable left unset makes an expression that throws
            // on empty state fail the test.
            binding.executePendingBindings()
        }
    }

    @Test
    fun includedLayoutsGetTheirOwnBindings() {
        val binding = DataBindingUtil.inflate<FragmentEntryBinding>(
            LayoutInflater.from(activity), R.layout.fragment_entry, FrameLayout(activity), false
        )
        assertTrue(binding.header is HeaderBinding)
        assertNotNull(binding.contentScrolling.rvDiary)
        // The included content layout is attached to a parent inside the screen's view tree.
        assertTrue(binding.contentScrolling.root.parent != null)
    }
}

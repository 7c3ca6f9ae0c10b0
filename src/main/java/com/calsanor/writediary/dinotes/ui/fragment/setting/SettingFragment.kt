/*
 * Builds the settings tab's root screen from fragment_setting. The screen has two rows,
 * setting_reminder and setting_about. Each row starts its own activity through an explicit intent
 * built from the fragment's context. No header builder or header binding is supplied.
 */
package com.calsanor.writediary.dinotes.ui.fragment.setting

import android.content.Intent
import android.view.View
import binding.FragmentSettingBinding
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseFragment
import com.calsanor.writediary.dinotes.model.HeaderBuilder
import com.calsanor.writediary.dinotes.ui.activities.about.AboutActivity
import com.calsanor.writediary.dinotes.ui.activities.reminder.ReminderActivity
import ui.binding.LayoutHeaderBinding

/** The settings root screen of the bottom navigation: the reminders and the about screen. */
class SettingFragment : BaseFragment<FragmentSettingBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_setting

    override fun setupViews(root: View) {
        // The `!!` makes a missing row id fail during setup rather than leave the row without a
        // click handler.
        root.findViewById<View>(R.id.setting_reminder)!!.setOnClickListener {
            startActivity(Intent(requireContext(), ReminderActivity::class.java))
        }
        root.findViewById<View>(R.id.setting_about)!!.setOnClickListener {
            startActivity(Intent(requireContext(), AboutActivity::class.java))
        }
    }

    override fun createHeader(): HeaderBuilder? = null

    override fun getHeaderConfig(): LayoutHeaderBinding? = null

    companion object
}

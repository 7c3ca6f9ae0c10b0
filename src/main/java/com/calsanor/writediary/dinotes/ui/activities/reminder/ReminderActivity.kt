/*
 * Hosts the reminder screen. onCreate applies the shared theme from BaseActivity, inflates
 * activity_reminder and puts a new ReminderFragment into fr_root through the fragment manager
 * captured at construction.
 */
package com.calsanor.writediary.dinotes.ui.activities.reminder

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseActivity
import reminder.ReminderFragment

class ReminderActivity() : BaseActivity() {
    @JvmField
    val fragmentManager: FragmentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val theme = BaseActivity.themeResId
        // The theme is set before setContentView so that the layout inflates with it.
        setTheme(theme)
        setContentView(R.layout.activity_reminder)
        // The tag is the fragment's fully qualified class name, so findFragmentByTag can locate it
        // later.
        val fragmentTag: String = ReminderFragment::class.java.name


        // show first fragment
        fragmentManager.beginTransaction()
            .replace(
                R.id.fr_root,
                ReminderFragment(),
                fragmentTag
            )
            .commitAllowingStateLoss()
    }

    init {
        fragmentManager = supportFragmentManager
    }
}

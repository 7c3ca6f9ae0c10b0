/*
 * Each bottom-navigation item maps to a root screen that is built afresh on every selection and
 * opened by the activity under a tag. Returning true lets the view show the item as selected. An
 * unknown id returns false and leaves the selection as it was.
 */
package listeners

import android.view.MenuItem
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.BaseFragment
import com.calsanor.writediary.dinotes.model.enums.EnumDiary
import com.calsanor.writediary.dinotes.ui.activities.MainActivity
import com.calsanor.writediary.dinotes.ui.fragment.entry.EntryFragment
import com.calsanor.writediary.dinotes.ui.fragment.setting.SettingFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.calendar.CalendarFragment
import app.stats.StatsFragment
import status.StatusFragment

/** The bottom navigation: each item opens its root screen, and the item shows checked. */
class NavigationListener(val activity: MainActivity) : BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val fragment: BaseFragment<*> = when (item.itemId) {
            R.id.nav_entries -> EntryFragment.newInstance(EnumDiary.NORMAL)
            R.id.nav_calendar -> CalendarFragment()
            R.id.nav_status -> StatusFragment()
            R.id.nav_stats -> StatsFragment()
            R.id.nav_setting -> SettingFragment()
            else -> return false
        }
        // The entries screen is tagged with its companion's class name, not EntryFragment's own
        // name. Any lookup of that screen by tag needs that same name.
        val tag = if (fragment is EntryFragment) EntryFragment.Companion::class.java.name else fragment.javaClass.name
        activity.openRootFragment(fragment, tag)
        return true
    }
}

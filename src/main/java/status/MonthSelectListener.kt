package status

import adapter.MonthAdapter
import java.util.Calendar

class MonthSelectListener(val fragment: StatusFragment) : MonthAdapter.OnMonthSelectedListener {
    override fun onMonthSelected(monthIndex: Int, month: String) {
        // Calendar months count from 0, so January is 0. The day goes to the 1st first, so that a
        // lenient calendar cannot roll over: Jan 31 set to February would become Mar 3.
        fragment.calendar[Calendar.DAY_OF_MONTH] = 1
        fragment.calendar[Calendar.MONTH] = monthIndex
        fragment.applyMonthFilter()
    }
}

package status

import adapter.MonthAdapter
import java.util.Calendar

class MonthSelectListener(val fragment: StatusFragment) : MonthAdapter.OnMonthSelectedListener {
    override fun onMonthSelected(monthIndex: Int, month: String) {
        // Calendar months count from 0, so January is 0. Setting only the month keeps the day, and
        // a lenient calendar rolls over: Jan 31 set to February becomes Mar 3 in a non-leap year.
        fragment.calendar[Calendar.MONTH] = monthIndex
        fragment.applyMonthFilter()
    }
}

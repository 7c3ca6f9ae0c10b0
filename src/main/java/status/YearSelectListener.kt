/*
 * Handles a picked year: hides the picker, sets the year label and publishes the calendar's new
 * time.
 */
package status

import adapter.YearAdapter
import java.util.Calendar

class YearSelectListener(val fragment: StatusFragment) : YearAdapter.OnYearSelectedListener {
    override fun onYearSelected(year: String) {
        fragment.setYearPickerHidden(true)
        fragment.mBinding.date.text = year
        fragment.calendar.set(Calendar.YEAR, year.toInt())
        fragment.viewModel.selectedDate.value = fragment.calendar.timeInMillis
    }
}

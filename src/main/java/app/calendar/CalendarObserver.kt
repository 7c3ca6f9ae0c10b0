package app.calendar

import androidx.lifecycle.Observer
import app.stats.StatsFragment

/** The stats' filter by activity was set or cleared (kind 2): the week's diaries load again. */
class CalendarObserver(val fragment: StatsFragment, val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (!value) fragment.viewModel.selectedActivityId.value = -1L
        fragment.viewModel.getListDiary()
    }
}

package observers

import android.view.View
import androidx.lifecycle.Observer
import app.stats.StatsFragment
import com.calsanor.writediary.dinotes.model.CountData

/** The activity counts changed: their list redraws, or says there are none. */
class CountDataObserver(val fragment: StatsFragment, val kind: Int) : Observer<List<CountData>> {
    override fun onChanged(value: List<CountData>) {
        fragment.countAdapter?.items = value
        fragment.countAdapter?.notifyDataSetChanged()
        fragment.binding.sampleCircleNoActivity.visibility = if (value.isEmpty()) View.VISIBLE else View.GONE
    }
}

/** The row of the week's list picked last (after its delete, the row before it): the list shows it. */
class SelectedIndexObserver(val fragment: StatsFragment, val kind: Int) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.binding.diaryRecycler.scrollToPosition(maxOf(value, 0))
    }
}

/** Another week was picked: its counts, diaries and days load. */
class SelectedTimeObserver(val fragment: StatsFragment, val kind: Int) : Observer<Long> {
    override fun onChanged(value: Long) {
        fragment.calendar.timeInMillis = value
        fragment.viewModel.loadTotalActivity()
        fragment.viewModel.getListDiary()
        fragment.viewModel.initListDayContainsDiary()
    }
}

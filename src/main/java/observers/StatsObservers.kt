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

/** The picked day of the week stands out among the seven. */
class SelectedIndexObserver(val fragment: StatsFragment, val kind: Int) : Observer<Int> {
    override fun onChanged(value: Int) {
        val b = fragment.binding
        listOf(b.imgSun, b.imgMon, b.imgTue, b.imgWeb, b.imgThu, b.imgFri, b.imgSat).forEachIndexed { i, day ->
            day.alpha = if (value < 0 || i == value) 1f else 0.5f
        }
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

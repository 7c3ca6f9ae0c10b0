package observer

import android.view.View
import androidx.lifecycle.Observer
import com.calsanor.writediary.dinotes.model.Diary
import status.StatusFragment
import java.util.Calendar

/** Another month or year was picked: its diaries and moods load. */
class DateChangeObserver(val fragment: StatusFragment, val kind: Int) : Observer<Long> {
    override fun onChanged(value: Long) {
        fragment.mBinding.date.text = Calendar.getInstance().apply { timeInMillis = value }[Calendar.YEAR].toString()
        fragment.viewModel.loadDiaries()
    }
}

/** The month shown is marked in the row of months, and scrolled to. */
class MonthChangeObserver(val fragment: StatusFragment, val kind: Int) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.monthAdapter?.select(value)
        fragment.mBinding.monthRecycler.scrollToPosition(value)
    }
}

/** The month's diaries changed: the list shows them. */
class LoadingObserver(val fragment: StatusFragment, val kind: Int) : Observer<MutableList<Diary>> {
    override fun onChanged(value: MutableList<Diary>) {
        fragment.diaryAdapter?.update(value.toMutableList())
    }
}

/** With no diaries in the month, the empty view shows. */
class EmptyStateObserver(val fragment: StatusFragment, val kind: Int) : Observer<MutableList<Diary>> {
    override fun onChanged(value: MutableList<Diary>) {
        fragment.mBinding.emptyLayout.visibility = if (value.isEmpty()) View.VISIBLE else View.GONE
    }
}

/** The list is to hold another number of the month's diaries (a page more, or one fewer after a delete): it reloads. */
class YearObserver(val fragment: StatusFragment, val kind: Int) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.viewModel.loadDiaries()
    }
}

package app.diary.db

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.database.RealmProvider
import app.util.AppUtils
import com.calsanor.writediary.dinotes.model.CountData
import com.calsanor.writediary.dinotes.model.Diary
import com.calsanor.writediary.dinotes.model.Mood
import com.calsanor.writediary.dinotes.model.MessageEvent
import io.realm.Sort
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

/**
 * The state of the mood status screen, the variable of its binding: the month shown and its year,
 * the month's diaries (all, or those of one mood) and how often each mood came up in the month.
 */
class DiaryListViewModel : ViewModel() {
    @JvmField
    val selectedTime = MutableLiveData<Long>()

    /** The screen's name for the time shown. */
    @JvmField
    val selectedDate = selectedTime

    @JvmField
    val yearText = MutableLiveData<String>()

    /** The month shown, 0 for January. */
    @JvmField
    val monthChange = MutableLiveData<Int>()

    /** The month's diaries, newest first (of one time, the later written first), of the picked mood when one is picked. */
    @JvmField
    val loadingState = MutableLiveData<MutableList<Diary>>(ArrayList())

    /** How many of the month's diaries each mood has. */
    @JvmField
    val diaries: MutableLiveData<ArrayList<CountData>>? = MutableLiveData(ArrayList())

    /** The chart's own data; the chart draws the month's moods, so there is none. */
    @JvmField
    val calendarData: MutableLiveData<ArrayList<CountData>>? = null

    /**
     * How many of the month's diaries the list holds, where its next page starts: a scroll to its
     * end adds a page, a delete leaves one fewer. A reload lists at least a page.
     */
    @JvmField
    val oPage = MutableLiveData(PAGE_SIZE)

    /** The mood the list is narrowed to, or -1 for every mood. */
    @JvmField
    val selectedId = MutableLiveData(-1L)

    @JvmField
    val filterTitle = MutableLiveData<String>()

    @JvmField
    val filterByMood = MutableLiveData(false)

    @JvmField
    val horizontalChartSelected = MutableLiveData(false)

    fun loadDiaries() {
        val time = selectedTime.value ?: System.currentTimeMillis()
        val calendar = Calendar.getInstance().apply { timeInMillis = time }
        yearText.value = calendar[Calendar.YEAR].toString()
        if (monthChange.value != calendar[Calendar.MONTH]) monthChange.value = calendar[Calendar.MONTH]
        val month = query(MONTH, time)
        val moodId = selectedId.value ?: -1L
        filterByMood.value = moodId != -1L
        val shown = if (moodId == -1L) month else month.filter { it.mood?.id == moodId }
        loadingState.value = shown.take(listLimit()).toMutableList()
        diaries?.value = countMoods(month)
        EventBus.getDefault().post(MessageEvent(3))
    }

    /** How many of the month's diaries a reload lists: oPage, and at least a page. */
    fun listLimit() = maxOf(oPage.value ?: PAGE_SIZE, PAGE_SIZE)

    /** The diaries of the month that holds time. */
    private fun query(period: Int, time: Long): List<Diary> {
        val provider = RealmProvider()
        val start = AppUtils.DiaryUtils.getPeriodStart(period, time).timeInMillis
        val end = AppUtils.DiaryUtils.getPeriodEnd(period, time).timeInMillis
        return provider.realm.copyFromRealm(provider.realm.where(Diary::class.java)
            .between("createdTime", start, end).sort("id", Sort.DESCENDING).findAll().sort(provider.sortField, Sort.DESCENDING))
    }

    private fun countMoods(list: List<Diary>): ArrayList<CountData> {
        val moods = RealmProvider().realm.where(Mood::class.java).sort("id").findAll()
        return moods.mapTo(ArrayList()) { mood ->
            CountData(mood.id, mood.icon, mood.name, list.count { it.mood?.id == mood.id })
        }
    }

    companion object {
        const val PAGE_SIZE = 20
        /** DiaryUtils' period type of a month. */
        const val MONTH = 2
    }
}

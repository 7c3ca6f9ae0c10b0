/*
 * Backs a statistics screen with LiveData. init seeds empty lists and the filter title, then
 * starts per-activity counting for selectedTime's period. Each loader queries Realm or AppUtils on
 * Dispatchers.IO inside scope and assigns the result back to its LiveData. Callers therefore set
 * selectedTime or selectedActivityId first and then call the matching loader. getListDiary fills
 * diaryList and then copies up to 30 entries into activityList.
 */
package app.diary.db

import androidx.lifecycle.MutableLiveData
import app.util.AppUtils
import base.BaseViewModel
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.base.GlobalApp
import com.calsanor.writediary.dinotes.model.ActivityDiary
import com.calsanor.writediary.dinotes.model.CountData
import com.calsanor.writediary.dinotes.model.DayDiary
import com.calsanor.writediary.dinotes.model.Diary
import com.calsanor.writediary.dinotes.model.MessageEvent
import app.database.RealmProvider
import io.realm.Sort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class StatsViewModel : BaseViewModel() {
    var diaryList = MutableLiveData<List<Diary>>()
    var dayDiaryList = MutableLiveData<List<DayDiary>>(AppUtils.DiaryUtils.getWeekDiaries(System.currentTimeMillis()))
    var countDataList = MutableLiveData<List<CountData>>()
    var activityList = MutableLiveData<MutableList<Diary>>()
    var isFiltered = MutableLiveData<Boolean>()
    var selectedTime = MutableLiveData(System.currentTimeMillis())
    var filterTitle = MutableLiveData<String>()
    var selectedIndex = MutableLiveData<Int>()
    var subtitle = MutableLiveData<String>()
    val dataReady = MutableLiveData(false)

    /** How many of the period's diaries are listed. */
    @JvmField
    val itemCount = MutableLiveData(0)

    /**
     * -1 means no activity filter, so getListDiary loads all diaries.
     */
    var selectedActivityId = MutableLiveData(-1L)

    init {
        activityList.value = ArrayList()
        countDataList.value = ArrayList()
        filterTitle.value =
            GlobalApp.context.getString(R.string.stats_filter_by_activity)
        loadTotalActivity()
    }

    fun loadTotalActivity() {
        scope.launch {
            countDataList.value = withContext(Dispatchers.IO) {
                val realm = RealmProvider()
                val millis = selectedTime.value!!
                // Brings this Realm up to date with writes from other threads before querying.
                realm.realm.refresh()
                val begin = AppUtils.DiaryUtils.getPeriodStart(1, millis)
                val end = AppUtils.DiaryUtils.getPeriodEnd(1, millis)
                val listCount = ArrayList<CountData>()
                val query = realm.realm.where(ActivityDiary::class.java)
                query.sort("position", Sort.ASCENDING)
                val results = query.findAll()
                val size = results.size
                // Count the diaries of the period that contain each activity
                for (i in 0 until size) {
                    val id = results[i].id
                    val icon = results[i].icon
                    val name = results[i].name
                    val query = realm.realm.where(Diary::class.java)
                    // Inclusive range ending one minute before a day past end (86400000 ms is a
                    // day, 60000 ms a minute); if end is a midnight, the bound is 23:59:00 of that
                    // day.
                    query.between("createdTime", begin.timeInMillis, end.timeInMillis + 86400000 - 60000)
                    // Matches through each diary's activity list, so a diary with two activities
                    // adds one to both counts.
                    query.equalTo("listActivities.id", results[i].id)
                    val count = query.findAll().size
                    val countData = CountData(id, icon, name, count)
                    listCount.add(countData)
                }

                listCount
            }
        }
    }

    fun getListDiary() {
        scope.launch {
            // Assigned before postActivityList, which reads diaryList.value with !!.
            diaryList.value = if (selectedActivityId.value == -1L)
                withContext(Dispatchers.IO) { queryAllDiaries(this@StatsViewModel) }
            else
                withContext(Dispatchers.IO) { queryDiariesByActivity(this@StatsViewModel) }
            postActivityList()
        }
    }

    fun initListDayContainsDiary() {
        scope.launch {
            dayDiaryList.value = withContext(Dispatchers.IO) {
                // dayDiaryList starts with the week of construction time; this recomputes it for
                // selectedTime.
                AppUtils.DiaryUtils.getWeekDiaries(selectedTime.value!!)
            }
        }
    }

    fun postActivityList() {
        // The list is changed in place without setValue, so activityList observers are not
        // notified by this; the MessageEvent posted below follows the change. With 45 diaries,
        // entries 0 to 29 are kept.
        activityList.value!!.clear()
        // Keep at most the first 30 diaries
        activityList.value!!.addAll(if (diaryList.value!!.size > 30) diaryList.value!!.subList(0, 30) else diaryList.value!!)
        EventBus.getDefault().post(MessageEvent(3, stringVal = ""))
    }

}

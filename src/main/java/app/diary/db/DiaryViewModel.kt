package app.diary.db

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.database.RealmProvider
import app.util.AppUtils
import com.calsanor.writediary.dinotes.model.Diary
import java.util.Calendar

/**
 * The state of the calendar screen, the variable of its binding: the diaries of the month shown,
 * newest first (of one time, the later written first), and the part of them listed so far.
 */
class DiaryViewModel : ViewModel() {
    /** A time in the month shown. */
    var time: Long = System.currentTimeMillis()

    @JvmField
    val diaryData = MutableLiveData<MutableList<Diary>>(ArrayList())

    @JvmField
    val diaryItems = MutableLiveData<List<Diary?>>(ArrayList())

    @JvmField
    val isSyncProgress = MutableLiveData(false)

    @JvmField
    val isDiaryItemDeleted = MutableLiveData<Diary>()

    fun loadDiaryByMonth() {
        isSyncProgress.value = true
        val provider = RealmProvider()
        val start = AppUtils.DiaryUtils.getPeriodStart(Calendar.MONTH, time).timeInMillis
        val end = AppUtils.DiaryUtils.getPeriodEnd(Calendar.MONTH, time).timeInMillis
        val month = provider.realm.where(Diary::class.java).between("createdTime", start, end)
            .sort("id", provider.sortOrder).findAll().sort(provider.sortField, provider.sortOrder)
        diaryData.value = provider.realm.copyFromRealm(month)
        diaryItems.value = diaryData.value!!.take(PAGE_SIZE)
        isSyncProgress.value = false
    }

    /** Lists the next page of the month's diaries. */
    fun loadMore() {
        val all = diaryData.value.orEmpty()
        val shown = diaryItems.value.orEmpty().size
        if (shown < all.size) diaryItems.value = all.take(shown + PAGE_SIZE)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}

package app.diary.db

import app.database.RealmProvider
import app.util.AppUtils
import com.calsanor.writediary.dinotes.model.Diary

/** The diaries of the selected week, newest first, detached from the database. */
fun queryAllDiaries(model: StatsViewModel): List<Diary> = weekQuery(model, null)

/** The diaries of the selected week that carry the selected activity, newest first. */
fun queryDiariesByActivity(model: StatsViewModel): List<Diary> = weekQuery(model, model.selectedActivityId.value)

private fun weekQuery(model: StatsViewModel, activityId: Long?): List<Diary> {
    val provider = RealmProvider()
    val millis = model.selectedTime.value ?: System.currentTimeMillis()
    val begin = AppUtils.DiaryUtils.getPeriodStart(1, millis).timeInMillis
    val end = AppUtils.DiaryUtils.getPeriodEnd(1, millis).timeInMillis + 86400000 - 60000
    val query = provider.realm.where(Diary::class.java).between("createdTime", begin, end)
    if (activityId != null) {
        query.equalTo("listActivities.id", activityId)
    }
    return provider.realm.copyFromRealm(query.sort(provider.sortField, provider.sortOrder).findAll())
}

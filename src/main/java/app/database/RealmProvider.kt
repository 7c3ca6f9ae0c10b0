package app.database

import com.calsanor.writediary.dinotes.model.ActivityDiary
import com.calsanor.writediary.dinotes.model.Diary
import com.calsanor.writediary.dinotes.model.Mood
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort

/**
 * The diary database as the screens read it: the default Realm, and the order diary lists are
 * shown in, newest first.
 */
class RealmProvider {
    val realm: Realm = Realm.getDefaultInstance()
    val sortField = "createdTime"
    val sortOrder = Sort.DESCENDING

    fun findDiary(id: Long): Diary? = realm.where(Diary::class.java).equalTo("id", id).findFirst()

    fun getMood(id: Long): Mood? = realm.where(Mood::class.java).equalTo("id", id).findFirst()

    /** The diaries written on the day that starts at dayStart, in list order. */
    fun queryMoodScoreByDay(dayStart: Long): RealmResults<Diary> =
        realm.where(Diary::class.java)
            .between("createdTime", dayStart, dayStart + 86400000 - 1)
            .sort(sortField, sortOrder)
            .findAll()

    fun close() {
        realm.close()
    }
}

/** Stores a detached copy of a diary as Realm takes it: linked to the stored mood and activities, not to copies of them. */
fun Realm.copyDiaryToRealm(diary: Diary) {
    diary.mood = diary.mood?.let { where(Mood::class.java).equalTo("id", it.id).findFirst() }
    diary.listActivities = RealmList<ActivityDiary>().apply {
        diary.listActivities.orEmpty().forEach { a -> where(ActivityDiary::class.java).equalTo("id", a.id).findFirst()?.let { add(it) } }
    }
    copyToRealm(diary)
}

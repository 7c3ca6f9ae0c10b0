package app.database

import com.calsanor.writediary.dinotes.model.Diary
import com.calsanor.writediary.dinotes.model.Mood
import io.realm.Realm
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

package repositories

import app.database.RealmProvider
import com.calsanor.writediary.dinotes.model.Diary
import io.realm.Realm

/** Reads and writes diaries in the store. */
class DiaryRepository {
    val realm: Realm = RealmProvider().realm

    /** The diary with this id, copied out of the store, or null. */
    fun get(id: Long): Diary? = RealmProvider().findDiary(id)?.let { realm.copyFromRealm(it) }
}

package app.diary.db

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.database.RealmProvider
import com.calsanor.writediary.dinotes.model.ActivityDiary
import io.realm.Sort

/**
 * The state of the edit-activities screen, the variable of its binding: the activities diaries can
 * carry, in their order.
 */
class ActivityDiaryHolder : ViewModel() {
    @JvmField
    val activities = MutableLiveData<List<ActivityDiary>>(emptyList())

    /** Reads the activities again from the store, by position. */
    fun refresh() {
        val realm = RealmProvider().realm
        activities.value = realm.copyFromRealm(realm.where(ActivityDiary::class.java).sort("position", Sort.ASCENDING).findAll())
    }
}

package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsanor.writediary.dinotes.model.Diary
import io.realm.Realm
import repositories.DiaryRepository

/**
 * The state of the diary detail screen, the variable of its binding: the diary shown and its
 * favourite and note marks.
 */
class DetailViewModel : ViewModel() {
    var id: Long? = null
    val repository = DiaryRepository()

    @JvmField
    val diary = MutableLiveData<Diary?>()

    @JvmField
    val favorite = MutableLiveData(false)

    @JvmField
    val note = MutableLiveData(false)

    /** Whether the diary shown is a favourite, as the detail draws it. */
    @JvmField
    val detailState = favorite

    /** Stores the favourite mark on the diary. */
    fun updateFavorite(realm: Realm) {
        realm.where(Diary::class.java).equalTo("id", id).findFirst()?.favorite = favorite.value == true
    }

    /** Stores the note mark on the diary. */
    fun updateNote(realm: Realm) {
        realm.where(Diary::class.java).equalTo("id", id).findFirst()?.note = note.value == true
    }
}

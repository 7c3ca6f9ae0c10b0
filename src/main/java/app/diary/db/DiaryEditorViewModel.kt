package app.diary.db

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.database.RealmProvider
import com.calsanor.writediary.dinotes.model.ActivityDiary
import com.calsanor.writediary.dinotes.model.Diary
import com.calsanor.writediary.dinotes.model.Mood
import io.realm.RealmList

/**
 * The state of the diary editor, the variable of its binding: the diary being written, its mood,
 * activities and body, its date and time of day, and whether it is a favourite or a note.
 */
class DiaryEditorViewModel : ViewModel() {
    @JvmField
    val diary = MutableLiveData<Diary>()

    @JvmField
    val mood = MutableLiveData<Mood>()

    @JvmField
    val activities = MutableLiveData<ArrayList<ActivityDiary>>(ArrayList())

    /** The body as HTML. */
    @JvmField
    val body = MutableLiveData<String?>()

    /** The day, at midnight, and the time of that day, in ms. */
    @JvmField
    val date = MutableLiveData<Long>()

    @JvmField
    val time = MutableLiveData<Long>()

    /** The diary's time: the day plus the time of day. */
    @JvmField
    val timeInMillis = MutableLiveData<Long>()

    @JvmField
    val isFavourite = MutableLiveData(false)

    @JvmField
    val isHighlighted = MutableLiveData(false)

    /** The editor's names for the favourite and note marks. */
    @JvmField
    val favorite = isFavourite

    @JvmField
    val note = isHighlighted

    /** 0 for a new diary, else the id of the one edited. */
    var diaryId = 0L
    var type = "TYPE_WRITE_DIARY"
    var moodId = 1L

    @JvmField
    val realmProvider = RealmProvider()
    val moodRepository = realmProvider

    fun loadState() {
        timeInMillis.value = (date.value ?: 0L) + (time.value ?: 0L)
    }

    /**
     * Stores the diary: a new one under the next free id, or the edited one in place. Its preview
     * (describe) is the body's text without tags, and its text count that text's length.
     */
    fun save(html: String?) {
        val title = diary.value?.title.orEmpty()
        val text = android.text.Html.fromHtml(html.orEmpty(), android.text.Html.FROM_HTML_MODE_COMPACT).toString().trim()
        val realm = realmProvider.realm
        realm.executeTransaction { r ->
            val id = if (diaryId != 0L) diaryId else (r.where(Diary::class.java).findAll().maxOfOrNull { it.id } ?: 0L) + 1
            val existing = if (diaryId != 0L) r.where(Diary::class.java).equalTo("id", diaryId).findFirst() else null
            val stored = existing ?: Diary()
            stored.id = id
            stored.title = title
            stored.body = html.orEmpty()
            stored.describe = text
            stored.textCount = text.length
            stored.mood = mood.value?.let { m -> r.where(Mood::class.java).equalTo("id", m.id).findFirst() }
            stored.listActivities = RealmList<ActivityDiary>().apply {
                activities.value.orEmpty().forEach { a -> r.where(ActivityDiary::class.java).equalTo("id", a.id).findFirst()?.let { add(it) } }
            }
            stored.createdTime = timeInMillis.value ?: System.currentTimeMillis()
            stored.favorite = favorite.value == true
            stored.note = note.value == true
            if (existing == null) r.copyToRealm(stored)
        }
    }
}

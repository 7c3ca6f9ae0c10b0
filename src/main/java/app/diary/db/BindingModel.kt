package app.diary.db

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.database.RealmProvider
import com.calsanor.writediary.dinotes.model.Diary
import com.calsanor.writediary.dinotes.model.MessageEvent
import com.calsanor.writediary.dinotes.model.TagView
import com.calsanor.writediary.dinotes.model.enums.EnumTagView
import org.greenrobot.eventbus.EventBus

/**
 * The state of the entries screen, the variable of its binding: the diaries listed, newest first,
 * a page at a time, and what narrows them (favourites, notes, or a search by text and tags).
 * Each load posts REFRESH_ADAPTER for the screen to show the list.
 */
open class BindingModel : ViewModel() {
    @JvmField
    val diaries = MutableLiveData<MutableList<Diary>>(ArrayList())

    /** How many diaries the current list holds in all, loaded or not. */
    @JvmField
    val totalCount = MutableLiveData(0)

    @JvmField
    val count = totalCount

    @JvmField
    val state = MutableLiveData(false)

    @JvmField
    val selectedItems = MutableLiveData<MutableList<Long>>(ArrayList())

    @JvmField
    val queryText = MutableLiveData("")

    @JvmField
    val selectedTags = MutableLiveData(ArrayList<TagView>())

    @JvmField
    val isFavorite = MutableLiveData(false)

    @JvmField
    val isNote = MutableLiveData(false)

    private var filter: (Diary) -> Boolean = { true }

    fun loadAll() = load { true }

    /** Favourites with true, notes with false. */
    fun loadFiltered(isFavorite: Boolean) = load { if (isFavorite) it.favorite else it.note }

    /** Diaries whose title or text holds the query text and that carry every chosen tag. */
    fun query() {
        val text = queryText.value.orEmpty().lowercase()
        val tags = selectedTags.value.orEmpty()
        val favorite = isFavorite.value == true
        val note = isNote.value == true
        load { diary ->
            (text.isEmpty() || diary.title.lowercase().contains(text) || diary.describe.lowercase().contains(text)) &&
                (!favorite || diary.favorite) && (!note || diary.note) &&
                tags.all { tag ->
                    when (tag.anEnum) {
                        EnumTagView.MOOD -> diary.mood?.id == tag.id
                        EnumTagView.ACTIVITY -> diary.listActivities.orEmpty().any { it.id == tag.id }
                        EnumTagView.FAVORITE -> diary.favorite
                        EnumTagView.NOTE -> diary.note
                        else -> true
                    }
                }
        }
    }

    /** Adds the next page after the first offset diaries of the current list. */
    fun loadMore(offset: Int) {
        diaries.value = (diaries.value.orEmpty().take(offset) + detach(matching().drop(offset).take(PAGE_SIZE))).toMutableList()
        EventBus.getDefault().post(MessageEvent(MessageEvent.REFRESH_ADAPTER))
    }

    private fun load(filter: (Diary) -> Boolean) {
        this.filter = filter
        state.value = true
        val all = matching()
        totalCount.value = all.size
        diaries.value = detach(all.take(PAGE_SIZE)).toMutableList()
        state.value = false
        EventBus.getDefault().post(MessageEvent(MessageEvent.REFRESH_ADAPTER))
    }

    /** The stored diaries the current list holds, in list order; of one time, the later written first. */
    private fun matching(): List<Diary> {
        val provider = RealmProvider()
        return provider.realm.where(Diary::class.java).sort("id", provider.sortOrder).findAll()
            .sort(provider.sortField, provider.sortOrder).filter(filter)
    }

    /** Detached copies of the diaries of one page. */
    private fun detach(page: List<Diary>): List<Diary> = RealmProvider().realm.copyFromRealm(page)

    companion object {
        const val PAGE_SIZE = 20
    }
}

package com.calsanor.writediary.dinotes

import app.diary.db.BindingModel
import com.calsanor.writediary.dinotes.model.Diary
import com.calsanor.writediary.dinotes.model.Mood
import com.calsanor.writediary.dinotes.model.TagView
import com.calsanor.writediary.dinotes.model.enums.EnumTagView
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EntryListTest {
    private val model = BindingModel()

    @Before
    fun writeDiaries() {
        val realm = Realm.getDefaultInstance()
        val happy = realm.where(Mood::class.java).equalTo("id", 2L).findFirst()
        realm.executeTransaction {
            for (i in 1..25) {
                it.copyToRealm(Diary(i.toLong(), createdTime = i * 1000L, _title = "day $i", favorite = i % 5 == 0,
                    mood = if (i % 2 == 0) happy else null))
            }
        }
    }

    @Test
    fun listsNewestFirstAPageAtATime() {
        model.loadAll()
        assertEquals(25, model.totalCount.value)
        assertEquals((25 downTo 6).map { it.toLong() }, model.diaries.value!!.map { it.id })
        model.loadMore(20)
        assertEquals((25 downTo 1).map { it.toLong() }, model.diaries.value!!.map { it.id })
    }

    @Test
    fun favouritesAndSearchNarrowTheList() {
        model.loadFiltered(true)
        assertEquals(listOf(25L, 20L, 15L, 10L, 5L), model.diaries.value!!.map { it.id })

        model.queryText.value = "DAY 1"
        model.selectedTags.value!!.add(TagView(2, "Happy", "", EnumTagView.MOOD))
        model.query()
        assertEquals(listOf(18L, 16L, 14L, 12L, 10L), model.diaries.value!!.map { it.id })
        assertEquals(5, model.count.value)
    }
}

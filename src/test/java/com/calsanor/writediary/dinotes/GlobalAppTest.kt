/*
 * Checks what the application object sets up when a Robolectric application starts: the in-memory
 * theme list and the mood and activity rows written to the default Realm.
 */
package com.calsanor.writediary.dinotes

import com.calsanor.writediary.dinotes.base.GlobalApp
import com.calsanor.writediary.dinotes.model.ActivityDiary
import com.calsanor.writediary.dinotes.model.Mood
import io.realm.Realm
import io.realm.Sort
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GlobalAppTest {

    @Test
    fun startBuildsThemeCatalogueAndStoresDefaultData() {
        val app = GlobalApp.instance
        assertEquals(27, app.themes.size)
        assertEquals(listOf("DEFAULT"), app.themes.filter { it.isSelected }.map { it.type })
        // The filter keeps the catalogue's order, so this check pins both which five themes are
        // premium and the order they come in.
        assertEquals(
            listOf("DARK1", "DARK3", "DODGER", "FLAMINGO", "ROGUE"),
            app.themes.filter { it.isPremium }.map { it.type }
        )

        val realm = Realm.getDefaultInstance()
        // Sorting by id makes indexes 1 and 9 name fixed rows, whatever order Realm keeps them in.
        val moods = realm.where(Mood::class.java).sort("id").findAll()
        assertEquals(10, moods.size)
        assertEquals("Happy", moods[1].name)
        assertEquals("Sad", moods[9].name)
        val activities = realm.where(ActivityDiary::class.java).sort("position", Sort.ASCENDING).findAll()
        assertEquals(8, activities.size)
        // The positions must run from 0 to 7 with no gap or duplicate, one for each of the eight
        // rows.
        assertEquals((0 until 8).toList(), activities.map { it.position })
    }
}

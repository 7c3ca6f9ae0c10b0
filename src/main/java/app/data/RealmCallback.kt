package app.data

import com.calsanor.writediary.dinotes.model.ActivityDiary
import com.calsanor.writediary.dinotes.model.DefaultData
import com.calsanor.writediary.dinotes.model.Mood
import io.realm.Realm

/**
 * Writes the database's initial data: with bit 1 of kind the default moods, with bit 2 the
 * default activities. Ids and positions follow the list order, ids from 1.
 */
class RealmCallback(private val kind: Int) : Realm.Transaction {

    override fun execute(realm: Realm) {
        if (kind and 1 != 0) {
            MOODS.forEachIndexed { i, data -> realm.copyToRealmOrUpdate(Mood(i + 1L, data.icon, data.name, i)) }
        }
        if (kind and 2 != 0) {
            ACTIVITIES.forEachIndexed { i, data -> realm.copyToRealm(ActivityDiary(i + 1L, data.icon, data.name, i)) }
        }
    }

    companion object {
        /** In the order of the mood colours: the id of a mood is its place here, from 1. */
        val MOODS = listOf(
            DefaultData("ic_mood_smile", "Smile"),
            DefaultData("ic_mood_happy", "Happy"),
            DefaultData("ic_mood_in_love", "In love"),
            DefaultData("ic_mood_cool", "Cool"),
            DefaultData("ic_mood_amazed", "Amazed"),
            DefaultData("ic_mood_sick", "Sick"),
            DefaultData("ic_mood_unamused", "Unamused"),
            DefaultData("ic_mood_weary", "Weary"),
            DefaultData("ic_mood_angry", "Angry"),
            DefaultData("ic_mood_sad", "Sad")
        )

        val ACTIVITIES = listOf(
            DefaultData("ic_activity_work", "Work"),
            DefaultData("ic_activity_family", "Family"),
            DefaultData("ic_activity_friends", "Friends"),
            DefaultData("ic_activity_sport", "Sport"),
            DefaultData("ic_activity_reading", "Reading"),
            DefaultData("ic_activity_shopping", "Shopping"),
            DefaultData("ic_activity_travel", "Travel"),
            DefaultData("ic_activity_relax", "Relax")
        )
    }
}

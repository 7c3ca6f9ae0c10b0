package app.database

import io.realm.Realm
import io.realm.RealmMigration

/**
 * Migrates the diary database between schema versions. The schema is still at its first version,
 * so there is nothing to move yet.
 */
class DatabaseMigration : RealmMigration {
    override fun migrate(realm: Realm, oldVersion: Long, newVersion: Long) {
    }
}

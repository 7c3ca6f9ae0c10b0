/* Stand-in for Realm's RealmMigration (see Realm.java in this folder). */
package io.realm;

public interface RealmMigration {
    void migrate(Realm realm, long oldVersion, long newVersion);
}

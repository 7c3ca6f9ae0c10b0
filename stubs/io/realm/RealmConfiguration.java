/*
 * Stand-in for Realm's RealmConfiguration (see Realm.java in this folder). The builder's fields
 * keep the short names that the app's code sets.
 */
package io.realm;

public class RealmConfiguration {
    final String fileName;
    final long schemaVersion;
    final RealmMigration migration;
    final Realm.Transaction initialData;

    RealmConfiguration(Builder builder) {
        fileName = builder.b;
        schemaVersion = builder.c;
        migration = builder.d;
        initialData = builder.i;
    }

    public String getRealmFileName() {
        return fileName;
    }

    public static class Builder {
        /** the file name */
        public String b = "default.realm";
        /** the schema version */
        public long c;
        /** the migration */
        public RealmMigration d;
        /** the initial data, written when the file is created */
        public Realm.Transaction i;
        /** writes allowed on the UI thread: every write here runs in process */
        public boolean k;

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}

/* Stand-in for Realm's RealmObject, the base of stored model classes (see Realm.java in this folder). */
package io.realm;

public abstract class RealmObject {
}

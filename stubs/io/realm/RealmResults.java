/* Stand-in for Realm's RealmResults, the stored objects a query found (see Realm.java in this folder). */
package io.realm;

import java.util.ArrayList;

public class RealmResults<E> extends ArrayList<E> {
    private final Realm realm;

    RealmResults(Realm realm) {
        this.realm = realm;
    }

    public RealmResults<E> sort(String field, Sort order) {
        RealmResults<E> sorted = new RealmResults<>(realm);
        sorted.addAll(this);
        sorted.sort(RealmQuery.comparator(field, order));
        return sorted;
    }

    public RealmResults<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, new ArrayList<>(this));
    }

    /**
     * Needs no open transaction here, unlike Realm, which throws IllegalStateException outside
     * one.
     */
    public boolean deleteAllFromRealm() {
        boolean any = !isEmpty();
        realm.deleteObjects(new ArrayList<>(this));
        clear();
        return any;
    }
}

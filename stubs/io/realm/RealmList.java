/* Stand-in for Realm's RealmList, a list of links between stored objects (see Realm.java in this folder). */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}

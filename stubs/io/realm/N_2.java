// Stand-in for Realm's list type under its shrunk name (io.realm.N_2): a RealmList.
package io.realm;

/** A Realm list. */
public class N_2<E> extends RealmList<E> {
}

/*
 * Copies every stored filtermodel.FilterOption into a new ArrayList. The list is a separate
 * snapshot, so later adds or removes in the Realm don't change it, and no options gives an empty
 * list.
 */
package realmdata;

import java.util.ArrayList;

import io.realm.Realm;

/**
 * Realm reads as plain lists.
 */
public final class RealmLists {
    private RealmLists() {
    }

    /** The stored filter options of the realm, as a list. */
    public static ArrayList<Object> toList(Realm realm) {
        return new ArrayList<>(realm.where(filtermodel.FilterOption.class).findAll());
    }
}

/*
 * Plain Realm-model record of one filter: public id, label and order fields, plus a values list
 * that starts empty rather than null.
 */
package filtermodel;

import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One filter of a product list (e.g. a product type): its id, label, position and values.
 */
public final class FilterOption implements RealmModel {
    public String id;
    public String label;
    public int order;
    public List<Object> values = new ArrayList<>();
}

// Stand-in for helpers merged under this name: the database library's (Realm) helpers that the
// generated proxies call (the primary-key error, writing a list cell's rows), the Klaviyo
// client-event sender (u, which keeps what it is handed and sends nothing), and small builders
// (a two-entry map, appending names and separators to a query text, the app's cart fields).
package com.google.android.gms.common.internal;

import app.storefront.ResultVisitorTarget;

import io.realm.BaseRealm;
import io.realm.RealmList;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.Row;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class a_2 {
    /** The Klaviyo events handed to u, oldest first. */
    public static final List<KlaviyoEvent> klaviyoEvents = new CopyOnWriteArrayList<>();

    private a_2() {
    }

    public static RuntimeException g(BaseRealm realm, String message) {
        realm.checkIfValid();
        return new RealmException(message);
    }

    public static int e(Row target, OsList list, int index, int i, int step) {
        list.setRow(index, target.getObjectKey());
        return i + step;
    }

    public static int d(Row target, OsList list, int i, int step) {
        list.addRow(target.getObjectKey());
        return i + step;
    }

    public static void r(OsObjectBuilder builder, long col) {
        builder.addObjectList(col, new RealmList<>());
    }

    /** Sends a Klaviyo client event: here it is only kept in klaviyoEvents. */
    public static void u(String event, String url, String body) {
        klaviyoEvents.add(new KlaviyoEvent(event, url, body));
    }

    /** A mutable map holding the two given entries. */
    public static HashMap<String, Object> j(String key1, Object value1, String key2, Object value2) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /** Appends first, c1, second, c2: l(',', '}', "amount", "currencyCode", sb) adds "amount,currencyCode}". */
    public static void l(char c1, char c2, String first, String second, StringBuilder builder) {
        builder.append(first);
        builder.append(c1);
        builder.append(second);
        builder.append(c2);
    }

    /** Appends c1, name, c2: w(sb, '{', "id", ',') adds "{id,". */
    public static void w(StringBuilder builder, char c1, String name, char c2) {
        builder.append(c1);
        builder.append(name);
        builder.append(c2);
    }

    /** Starts the four fields on target, in order. */
    public static void x(ResultVisitorTarget target, String first, String second, String third, String fourth) {
        target.startField(first);
        target.startField(second);
        target.startField(third);
        target.startField(fourth);
    }

    /**
     * Writes the app's cart fields on target: id, checkout URL, quantity, note, cost, discount codes,
     * applied gift cards and the lines with their variants.
     */
    public static void a(ResultVisitorTarget target) {
        StringBuilder builder = (StringBuilder) target.queryBuilder;
        target.startField("id");
        target.startField("checkoutUrl");
        target.startField("totalQuantity");
        target.startField("note");
        target.startField("cost");
        builder.append("{subtotalAmount{amount,currencyCode},totalAmount{amount,currencyCode}}");
        target.startField("discountCodes");
        builder.append("{code,applicable}");
        target.startField("appliedGiftCards");
        builder.append("{id,lastCharacters,amountUsed{amount,currencyCode}}");
        target.startField("lines");
        builder.append("(first:250){edges{node{id,quantity,merchandise{... on ProductVariant{id,title,sku,")
                .append("quantityAvailable,price{amount,currencyCode},compareAtPrice{amount,currencyCode},image{url},")
                .append("product{id,title,vendor}}}}}}");
    }

    /** One Klaviyo event as the app handed it to u: its name, the endpoint and the JSON body. */
    public static final class KlaviyoEvent {
        public final String event;
        public final String url;
        public final String body;

        KlaviyoEvent(String event, String url, String body) {
            this.event = event;
            this.url = url;
            this.body = body;
        }
    }

    /** Shows the drawable resource in view through the image loader's factory. */
    public static void o(int drawableRes, imagerequest.ImageRequestFactory factory, android.widget.ImageView view) {
        factory.load(drawableRes).into(view);
    }
}

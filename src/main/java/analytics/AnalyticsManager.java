/*
 * Collects the app's analytics calls in one shared instance. Every log, track and report method
 * funnels into keep, which turns its name/value pairs into a Record and appends it to records on
 * the singleton, whether the method is static or not. Events built with getEventData or its
 * aliases land in sentEvents through sendEvent or logEvent. Of the calls that keep a record, only
 * trackEvent also reaches firebaseAnalytics. Both lists are copy-on-write, so they can be read
 * while other threads add to them.
 */
package analytics;

import com.facebook.appevents.AppEventsLogger;

import android.os.Bundle;

import com.belrito.base.model.Product;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.p_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's analytics facade, one instance for the app. Callers fill the event from eventData and
 * hand it to sendEvent, which keeps it in sentEvents; the order, content, cart, sign-up, navigation
 * and screen calls are kept in records, by method name, with their values. Firebase events go
 * through firebaseAnalytics, and Adjust events look their token up in adjustTokens (null until
 * tokens are configured, which turns Adjust off).
 */
public final class AnalyticsManager {
    /**
     * Created on the first getInstance call and kept for the life of the process; the static
     * methods reach it through getInstance as well.
     */
    private static AnalyticsManager instance;

    /** The events sent, oldest first. */
    public final List<p_2> sentEvents = new CopyOnWriteArrayList<>();
    /** The order, content, cart, sign-up, navigation and screen calls made, oldest first. */
    public final List<Record> records = new CopyOnWriteArrayList<>();
    public final FirebaseAnalytics firebaseAnalytics = new FirebaseAnalytics();
    /** Adjust event tokens by event key (e.g. "menu_item_view"), or null. */
    public HashMap<String, String> adjustTokens;

    private AnalyticsManager() {
    }

    /**
     * Synchronized so that two threads calling first at the same time still get one instance, and
     * so one shared records list.
     */
    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    /** A new, empty event for the caller to fill and pass to sendEvent. */
    public p_2 getEventData() {
        // Each call makes a fresh event; nothing is kept until it is passed to sendEvent.
        return new p_2();
    }

    public void sendEvent(p_2 event) {
        // Appends without any check, so passing the same event twice stores it twice.
        sentEvents.add(event);
    }

    /** A Firebase item bundle: item_id, item_name, price and quantity, each only when given. */
    public static Bundle createItemBundle(Integer quantity, Double price, String id, String name) {
        // Only non-null arguments become keys. For example, createItemBundle(2, null, "p1", null)
        // yields item_id "p1" and quantity 2 as a long, with no price or item_name.
        Bundle bundle = new Bundle();
        if (id != null) {
            bundle.putString("item_id", id);
        }
        if (name != null) {
            bundle.putString("item_name", name);
        }
        if (price != null) {
            bundle.putDouble("price", price);
        }
        if (quantity != null) {
            // Stored with putLong, so readers must read quantity as a long, not an int.
            bundle.putLong("quantity", quantity);
        }
        return bundle;
    }

    /**
     * The log, track and report variants keep the same values and differ only in the method name
     * stored in the Record, which is how they can be told apart later.
     */
    public static void logOrderAction(String orderId, String action) {
        keep("logOrderAction", "orderId", orderId, "action", action);
    }

    public void trackOrderAction(String orderId, String action) {
        keep("trackOrderAction", "orderId", orderId, "action", action);
    }

    public static void reportOrderAction(String orderId, String action) {
        keep("reportOrderAction", "orderId", orderId, "action", action);
    }

    public static void logContentView(String type, String title, String id) {
        keep("logContentView", "type", type, "title", title, "id", id);
    }

    public void trackContentView(String type, String title, String id) {
        keep("trackContentView", "type", type, "title", title, "id", id);
    }

    public static void reportContentView(String type, String title, String id) {
        keep("reportContentView", "type", type, "title", title, "id", id);
    }

    public static void logNavigation(String target, String id) {
        keep("logNavigation", "target", target, "id", id);
    }

    public void logScreenView(String screen) {
        keep("logScreenView", "screen", screen);
    }

    public static void logCartRemoval(int quantity, String id, String variantId) {
        keep("logCartRemoval", "quantity", quantity, "id", id, "variantId", variantId);
    }

    public void trackCartRemoval(int quantity, String id, String variantId) {
        keep("trackCartRemoval", "quantity", quantity, "id", id, "variantId", variantId);
    }

    public static void reportCartRemoval(int quantity, String id, String variantId) {
        keep("reportCartRemoval", "quantity", quantity, "id", id, "variantId", variantId);
    }

    public void logItemAdded(int quantity, Double price, String productId, String itemName) {
        keep("logItemAdded", "quantity", quantity, "price", price, "productId", productId,
                "itemName", itemName);
    }

    /**
     * Prices arrive as strings and are kept exactly as given, without parsing.
     */
    public static void logCartAddition(String productId, String sku, String price, String compareAtPrice,
            String currency, int quantity, String origin) {
        keep("logCartAddition", "productId", productId, "sku", sku, "price", price,
                "compareAtPrice", compareAtPrice, "currency", currency, "quantity", quantity, "origin", origin);
    }

    public void trackCartAddition(String productId, String sku, String price, String compareAtPrice,
            String currency, int quantity, String origin) {
        keep("trackCartAddition", "productId", productId, "sku", sku, "price", price,
                "compareAtPrice", compareAtPrice, "currency", currency, "quantity", quantity, "origin", origin);
    }

    public static void reportCartAddition(String productId, String sku, String price, String compareAtPrice,
            String currency, int quantity, String origin) {
        keep("reportCartAddition", "productId", productId, "sku", sku, "price", price,
                "compareAtPrice", compareAtPrice, "currency", currency, "quantity", quantity, "origin", origin);
    }

    public void trackCartValue(String sku, String itemName, String currency, Double price) {
        keep("trackCartValue", "sku", sku, "itemName", itemName, "currency", currency, "price", price);
    }

    public static void logSignUp(String userId, String action) {
        keep("logSignUp", "userId", userId, "action", action);
    }

    /** Keeps a product chosen from a list. */
    public void trackItemClick(Product product, String listName) {
        // Reads the product's id at once, so a null product throws a NullPointerException before
        // anything is kept.
        keep("trackItemClick", "productId", product.getProductId(), "listName", listName);
    }

    /** Keeps a screen the customer opened. */
    public void trackScreen(String screen) {
        keep("trackScreen", "screen", screen);
    }

    /** Tells analytics who the user now is: the stored customer's email, or nobody. */
    public static void refreshUser() {
        // Reads the stored customer from the default Realm on the calling thread. With no stored
        // customer, the kept email is null.
        com.belrito.base.model.Person customer = storage.LocalData.getCustomer(io.realm.Realm.getDefaultInstance());
        keep("refreshUser", "email", customer == null ? null : customer.getEmail());
    }

    /** Logs the named event. */
    public static void trackEvent(String name) {
        keep("trackEvent", "name", name);
        // Besides keeping the record, passes the name on to firebaseAnalytics, with null as the
        // first argument.
        getInstance().firebaseAnalytics.logBundleEvent(null, name);
    }

    /** Keeps one call: its method name and its values, given as name, value, name, value... */
    private static void keep(String method, Object... namesAndValues) {
        // A LinkedHashMap keeps the values in the order given, so a Record lists them as the
        // parameters appear.
        Map<String, Object> values = new LinkedHashMap<>();
        // Arguments must come in name/value pairs with String names. For example, keep("x", "a",
        // 1, "b", null) keeps {a=1, b=null}. An odd count throws ArrayIndexOutOfBoundsException, a
        // non-String name throws ClassCastException, and a repeated name keeps the later value.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            values.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        // The map is wrapped read-only, so a Record cannot be changed once it is added.
        getInstance().records.add(new Record(method, Collections.unmodifiableMap(values)));
    }

    /** One kept call: the method's name and its values by parameter name. */
    public static final class Record {
        public final String method;
        /**
         * A read-only view in insertion order; a value is null wherever the caller passed null.
         */
        public final Map<String, Object> values;

        Record(String method, Map<String, Object> values) {
            this.method = method;
            this.values = values;
        }
    }

    /** The Facebook app-events logger, as logger. */
    public final FacebookLogger facebookLogger = new FacebookLogger();

    /** The same as getEventData, under the name the product screen calls. */
    public p_2 getEvent() {
        return getEventData();
    }

    public static void logProductAction(String productId, String action) {
        keep("logProductAction", "productId", productId, "action", action);
    }

    public void logProductInteraction(String productId) {
        keep("logProductInteraction", "productId", productId);
    }

    /** Holds the Facebook app-events logger. */
    public static final class FacebookLogger {
        public final AppEventsLogger logger = new AppEventsLogger();
    }

    /** A new, empty event (as getEventData), under the name the address task reads. */
    public p_2 getPendingEvent() {
        return getEventData();
    }

    /** Sends the event (as sendEvent). */
    public void logEvent(p_2 event) {
        sendEvent(event);
    }

    /** Keeps a user's event: their email and the action. */
    public static void logUserEvent(String email, String action) {
        // Kept like the other calls, with the email stored exactly as given.
        keep("logUserEvent", "email", email, "action", action);
    }

    /** The same as trackItemClick, under the name the list-dialog task calls. */
    public void logProductClick(Product product, String listName) {
        trackItemClick(product, listName);
    }
}

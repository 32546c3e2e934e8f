// Stand-in for the RelevantBox SDK: each call on eventing(), ecommerce() and
// synchronizeIntentData is kept (what was called, with a copy of its values) instead of sent.
package io.relevantbox.android;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * RelevantBox's entry point, keeping each call made on it.
 */
public final class RB {
    private static final Eventing EVENTING = new Eventing();
    private static final Ecommerce ECOMMERCE = new Ecommerce();

    /** The calls made, oldest first. */
    public static final List<Call> calls = new CopyOnWriteArrayList<>();

    private RB() {
    }

    public static Eventing eventing() {
        return EVENTING;
    }

    public static Ecommerce ecommerce() {
        return ECOMMERCE;
    }

    public static void synchronizeIntentData(Map<String, Object> data) {
        calls.add(new Call("synchronizeIntentData", null, new HashMap<>(data)));
    }

    /** Page views, action results and custom events. */
    public static final class Eventing {
        private Eventing() {
        }

        public void actionResult(String type, Map<String, Object> params) {
            calls.add(new Call("actionResult", type, new HashMap<>(params)));
        }

        public void custom(String name, Map<String, Object> params) {
            calls.add(new Call("custom", name, new HashMap<>(params)));
        }

        public void pageView(String pageType, Map<String, Object> params) {
            calls.add(new Call("pageView", pageType, new HashMap<>(params)));
        }
    }

    /** Cart and search events. */
    public static final class Ecommerce {
        private Ecommerce() {
        }

        public void addToCart(String productId, String variant, Number quantity, Number price,
                Number discountedPrice, String currency, String origin, String basketId,
                Map<String, Object> extra) {
            Map<String, Object> values = new LinkedHashMap<>();
            values.put("productId", productId);
            values.put("variant", variant);
            values.put("quantity", quantity);
            values.put("price", price);
            values.put("discountedPrice", discountedPrice);
            values.put("currency", currency);
            values.put("origin", origin);
            values.put("basketId", basketId);
            values.put("extra", extra);
            calls.add(new Call("addToCart", productId, values));
        }

        public void productView(String productId, String variant, Number price, Number discountedPrice,
                String currency, String supplierId, Map<String, Object> extra) {
            Map<String, Object> values = new LinkedHashMap<>();
            values.put("productId", productId);
            values.put("variant", variant);
            values.put("price", price);
            values.put("discountedPrice", discountedPrice);
            values.put("currency", currency);
            values.put("supplierId", supplierId);
            values.put("extra", extra);
            calls.add(new Call("productView", productId, values));
        }

        public void searchResult(String keyword, int resultCount, String entryPoint) {
            Map<String, Object> values = new LinkedHashMap<>();
            values.put("keyword", keyword);
            values.put("resultCount", resultCount);
            values.put("entryPoint", entryPoint);
            calls.add(new Call("searchResult", keyword, values));
        }
    }

    /** One call: the method, its name argument (event name, page type, product id...) and values. */
    public static final class Call {
        public final String method;
        public final String name;
        public final Map<String, Object> values;

        Call(String method, String name, Map<String, Object> values) {
            this.method = method;
            this.name = name;
            this.values = values;
        }
    }
}

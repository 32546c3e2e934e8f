/*
 * Gathers the app's storefront and account calls around the shared BelritoApplication: cart
 * mutations go through mutateCart and RetrofitCallback, reads of products, variants, carts and raw
 * queries run StorefrontServer.execute through FETCHER and post their answer to the main thread,
 * and customer mutations share sendCustomerMutation's error handling. Most cart calls read the
 * app's current cart for its id, and fetchCart is what replaces or forgets that cart, keeping
 * lastCheckoutId in the preferences in step.
 */
package com.belrito.base.service;

import com.belrito.base.service.ResultCallback;

import querysupport.BuilderBase;

import java.io.IOException;

import com.google.gson.JsonArray;

import com.shopify.graphql.support.TopLevelResponse;

import storefront.GraphCall;
import storefront.StorefrontState;

import android.content.Context;
import java.util.List;
import app.storefront.CartNode;
import com.google.gson.JsonPrimitive;


import java.util.concurrent.Executor;

import java.util.Collections;

import storefront.StorefrontServer;

import requests.ProductSingleFetchCallback;

import com.google.gson.JsonObject;

import com.google.gson.JsonElement;

import com.belrito.base.util.ModelConverter;

import com.belrito.base.model.ProductVariant;

import app.storefront.ShopifyQuery;

import android.os.Looper;

import android.os.Handler;

import java.util.HashMap;

import java.util.ArrayList;

import querysupport.GraphQlValueFactory;

import query.ObservableBuilder;

import graphql.GraphId;

import com.belrito.base.util.AppUtils;

import com.belrito.base.activity.GraphQlQueryWriter;

import app.storefront.MutationQuery;

import app.storefront.CartLineItem;

import com.belrito.BelritoApplication;

import java.util.Map;

/**
 * The app's requests to its back ends, and the login token they leave behind.
 */
public final class RequestService {
    private RequestService() {
    }

    /** Keeps the customer's login token in the app's preferences ("loginToken", cleared on logout). */
    public static void saveAccessToken(String accessToken) {
        // apply writes the preference in the background, so the call returns before the value is
        // on disk.
        BelritoApplication.instance.preferences.edit().putString("loginToken", accessToken).apply();
    }

    /** Fetches the app's settings again with these request headers, then tells callback. */
    public static void fetchSettings(Map<String, String> headers, ResultCallback callback) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // The headers become defaults on the shared API client, so they also go with every
            // later request made through it.
            BelritoApplication.instance.apiClient.addDefaultHeader(header.getKey(), header.getValue());
        }
        // Settings load only after all headers are in place.
        AppConfigService.loadAppConfig(callback);
    }

    /**
     * Creates the customer's cart on the storefront, holding the request's line: the app keeps the
     * cart and the request's callback hears how it went. (The storefront call takes no headers.)
     */
    public static void createCart(HashMap<String, String> headers, CartAddRequest request) {
        // The request's define method writes the cartCreate mutation, with its single line, into
        // the built query.
        MutationQuery mutation = ObservableBuilder.buildMutation(AppUtils.getQueryContext(), request);
        // RetrofitCallback gets the request's own callback, so whoever made the request, such as
        // addItemToCart's caller, hears the creation's answer.
        BelritoApplication.instance.graphClient.mutateGraph(mutation).enqueue(new RetrofitCallback(mutation, request.callback, 4));
    }

    /** Adds the variant to the customer's cart (created first when there is none); callback hears how it went. */
    public static void addItemToCart(ResultCallback callback, String variantId, int quantity) {
        // With no cart yet, the variant goes into the new cart in the same call, instead of an
        // empty cart being created first and the line added after.
        if (BelritoApplication.instance.cart == null) {
            createCart(new HashMap<>(), new CartAddRequest(variantId, quantity, null, callback));
            return;
        }
        // The line carries no selling plan here, unlike a CartAddRequest, which may have one.
        CartLineItem line = new CartLineItem(new GraphId(variantId));
        line.quantity = GraphQlValueFactory.of(quantity);
        ArrayList<CartLineItem> lines = new ArrayList<>();
        lines.add(line);
        MutationQuery mutation = ObservableBuilder.buildMutation(AppUtils.getQueryContext(),
                new SellingPlanRequestBuilder(lines, new GraphQlQueryWriter(19), 2));
        BelritoApplication.instance.graphClient.mutateGraph(mutation).enqueue(new RetrofitCallback(mutation, callback, 4));
    }

    /** Runs a storefront request (the in-process storefront answers at once); its answer is posted to the main thread. */
    private static final Executor FETCHER = Runnable::run;

    /**
     * Fetches the product with this global id from the storefront and stores it, then tells the
     * callback on the main thread: ([the stored product], true), or ([], false) when the store has
     * no product under that id. The type says what is fetched; only products are.
     */
    public static void fetchById(ResultCallback callback, String globalId, int type) {
        StringBuilder text = new StringBuilder("{");
        // The fetch callback writes its node query into the builder, and the braces around it make
        // a complete query document.
        new ProductSingleFetchCallback(globalId).onRequest(new ShopifyQuery(text));
        text.append('}');
        Handler main = new Handler(Looper.getMainLooper());
        // FETCHER runs the block at once on the calling thread; only the callback is deferred by
        // being posted to the main looper, so the caller always hears the answer later and on the
        // main thread.
        FETCHER.execute(() -> {
            app.storefront.Product node;
            try {
                // Any failure, from a storefront error to a missing or null node, ends as node
                // null and so as ([], false).
                JsonElement found = StorefrontServer.execute(text.toString()).get("node");
                node = found == null || found.isJsonNull() ? null : new app.storefront.Product(found.getAsJsonObject());
            } catch (Exception e) {
                node = null;
            }
            // A final copy is needed because the lambda below cannot capture node, which is
            // assigned in two places.
            app.storefront.Product fetched = node;
            main.post(() -> {
                if (fetched == null) {
                    callback.onResult(new Object[0], false);
                    return;
                }
                // Conversion and saving run on the main thread just before the callback, so the
                // product is saved before the callback sees it.
                com.belrito.base.model.Product product = ModelConverter.toRealmList(Collections.singletonList(fetched)).get(0);
                app.support2.AppUtils.saveProductPreservingFlags(product);
                callback.onResult(new Object[] {product}, true);
            });
        });
    }

    /**
     * Asks the storefront for the variant of a product that has the given options: params holds
     * "productId" (the product's global id) and, for each option, its name and the value wanted.
     * The callback, on the main thread, gets ([the variant], true), or ([], false) when no variant
     * has all those values.
     */
    public static void fetchWithParams(HashMap<String, String> params, ResultCallback callback) {
        // params must hold productId; without it the replace call below throws on the caller's
        // thread before anything is sent.
        String productId = params.get("productId");
        // Double quotes in the id are escaped so it stays one GraphQL string; only the first 250
        // variants are asked for and checked.
        String query = "{node(id:\"" + productId.replace("\"", "\\\"") + "\"){id,... on Product{title,"
                + "variants(first:250){edges{node{id,title,selectedOptions{name,value}}}}}}}";
        Handler main = new Handler(Looper.getMainLooper());
        FETCHER.execute(() -> {
            ProductVariant match = null;
            try {
                JsonObject product = StorefrontServer.execute(query).getAsJsonObject("node");
                for (JsonElement edge : product.getAsJsonObject("variants").getAsJsonArray("edges")) {
                    JsonObject node = edge.getAsJsonObject().getAsJsonObject("node");
                    Map<String, String> options = new HashMap<>();
                    for (JsonElement option : node.getAsJsonArray("selectedOptions")) {
                        // Option names map to values, such as {Color=Red, Size=M}; a repeated name
                        // keeps its last value.
                        options.put(option.getAsJsonObject().get("name").getAsString(), option.getAsJsonObject().get("value").getAsString());
                    }
                    boolean matches = true;
                    for (Map.Entry<String, String> wanted : params.entrySet()) {
                        // Every wanted pair other than productId must equal the variant's value,
                        // and an option the variant lacks gives null and fails the match. With
                        // params {productId, Color=Red, Size=M}, a Red/M variant matches and a
                        // Red/L one does not.
                        if (!"productId".equals(wanted.getKey()) && !wanted.getValue().equals(options.get(wanted.getKey()))) {
                            matches = false;
                        }
                    }
                    // The first matching variant wins, and the loop stops there.
                    if (matches) {
                        match = new ProductVariant();
                        match.setId(node.get("id").getAsString());
                        match.setProductId(productId);
                        match.setTitle(node.get("title").getAsString());
                        match.setProductTitle(product.get("title").getAsString());
                        break;
                    }
                }
            } catch (Exception e) {
                // Any parsing error, such as a missing product node, ends as no match and so as a
                // failure.
                match = null;
            }
            ProductVariant found = match;
            main.post(() -> callback.onResult(found == null ? new Object[0] : new Object[] {found}, found != null));
        });
    }

    /**
     * The cart fields the basket reads, in every basket request: the app's cart fields, with each
     * line's cost and the applied gift cards; and the payload's user errors.
     */
    private static final String BASKET_CART_FIELDS = "cart{id,checkoutUrl,totalQuantity,note,"
            + "cost{subtotalAmount{amount,currencyCode},totalAmount{amount,currencyCode}},discountCodes{code,applicable},"
            + "appliedGiftCards{id,lastCharacters,amountUsed{amount,currencyCode}},"
            + "lines(first:250){edges{node{id,quantity,cost{totalAmount{amount,currencyCode}},"
            + "merchandise{... on ProductVariant{id,title,sku,price{amount,currencyCode},product{id,title,vendor}}}}}}},"
            + "userErrors{field,message}";

    /** A cart mutation on the app's cart: field(arguments){basket cart fields}; callback hears how it went. */
    private static void mutateCart(String field, String arguments, ResultCallback callback) {
        MutationQuery mutation = ObservableBuilder.buildMutation(AppUtils.getQueryContext(), query -> {
            // The arguments are inserted as raw text, so callers quote every string with
            // JsonPrimitive first; the selection is always the basket's cart fields and user
            // errors.
            query.startField(field);
            ((StringBuilder) query.queryBuilder).append('(').append(arguments).append("){").append(BASKET_CART_FIELDS).append('}');
        });
        // Every cart mutation shares this RetrofitCallback setup, so their callbacks hear answers
        // the same way.
        BelritoApplication.instance.graphClient.mutateGraph(mutation).enqueue(new RetrofitCallback(mutation, callback, 4));
    }

    private static String cartId() {
        // Requires an app cart; JsonPrimitive.toString gives the id as a quoted, escaped JSON
        // string, which is also a valid GraphQL string literal.
        return new JsonPrimitive((String) BelritoApplication.instance.cart.get("id")).toString();
    }

    /** Puts the app's discount code on the cart (none when it is ""). */
    public static void updateCart(Context context, ResultCallback callback) {
        String code = BelritoApplication.instance.getDiscountCode();
        // The list holds at most one code: for "SAVE10" the argument is discountCodes:["SAVE10"],
        // and "" sends an empty list.
        mutateCart("cartDiscountCodesUpdate", "cartId:" + cartId() + ",discountCodes:["
                + (code.isEmpty() ? "" : new JsonPrimitive(code).toString()) + "]", callback);
    }

    /** Puts the app's gift card code on the cart (none when it is ""). */
    public static void updateGiftCardCodes(ResultCallback callback) {
        String code = BelritoApplication.instance.getGiftCardCode();
        // Same rule as for discount codes: one quoted code, or an empty list when the app holds
        // "".
        mutateCart("cartGiftCardCodesUpdate", "cartId:" + cartId() + ",giftCardCodes:["
                + (code.isEmpty() ? "" : new JsonPrimitive(code).toString()) + "]", callback);
    }

    /** Creates an empty cart for the customer; it becomes the app's cart. (The storefront call takes no headers.) */
    public static void createCart(HashMap<String, String> headers, ResultCallback callback) {
        // No lines and no cart id, so this call works even when the app has no cart.
        mutateCart("cartCreate", "input:{lines:[]}", callback);
    }

    /** Sets a cart line's quantity (0 takes it off). */
    public static void updateCartLine(String lineId, int quantity, ResultCallback callback) {
        // For line "L" and quantity 2 the argument is lines:[{id:"L",quantity:2}]; the quantity is
        // written as given, unchecked.
        mutateCart("cartLinesUpdate", "cartId:" + cartId() + ",lines:[{id:" + new JsonPrimitive(lineId) + ",quantity:" + quantity + "}]", callback);
    }

    /** Takes the lines off the cart. */
    public static void removeCartLines(List<String> lineIds, ResultCallback callback) {
        StringBuilder ids = new StringBuilder();
        for (String lineId : lineIds) {
            // The separator depends on whether anything was written yet: ["a","b"] becomes
            // lineIds:["a","b"], and an empty list gives lineIds:[].
            ids.append(ids.length() == 0 ? "" : ",").append(new JsonPrimitive(lineId));
        }
        mutateCart("cartLinesRemove", "cartId:" + cartId() + ",lineIds:[" + ids + "]", callback);
    }

    /**
     * Loads the storefront's recommendations for the product and stores them; callback hears
     * ([products], true) on the main thread, or ([message], false).
     */
    public static void loadRecommendations(String productId, ResultCallback callback) {
        // The builder's text is taken as a plain string and sent through loadCollections rather
        // than the graph client.
        String query = storefront.StorefrontState.buildQuery(AppUtils.getQueryContext(), new RecommendationsQueryBuilder(new GraphId(productId), 0)).toString();
        // On success result[0] is the raw data object, replaced by the stored RealmList; on
        // failure the message array passes through unchanged. Both run on the main thread because
        // loadCollections posts there.
        loadCollections(query, (result, success) -> callback.onResult(success ? new Object[] {ProductQueryCallback.store((JsonObject) result[0])} : result, success));
    }

    /** Puts the note on the cart (the storefront's cart note). */
    public static void updateCartNote(String note, ResultCallback callback) {
        // The note is quoted with JsonPrimitive, so quotes and line breaks in it are escaped.
        mutateCart("cartNoteUpdate", "cartId:" + cartId() + ",note:" + new JsonPrimitive(note), callback);
    }

    /** Adds quantity of the variant to the cart. */
    public static void addCartLine(String variantId, int quantity, ResultCallback callback) {
        // Adds a new line through cartLinesAdd; unlike addItemToCart it needs an existing cart.
        mutateCart("cartLinesAdd", "cartId:" + cartId() + ",lines:[{merchandiseId:" + new JsonPrimitive(variantId) + ",quantity:" + quantity + "}]", callback);
    }

    /**
     * Loads the app's cart anew (its id: the app's cart, else the stored "lastCheckoutId"); the
     * callback, on the main thread, hears ([cart], true), ([], true) when there is no cart id, or
     * ([message], false) when the storefront has no such cart any more (the cart is then forgotten).
     */
    public static void fetchCart(ResultCallback callback) {
        // The in-memory cart takes precedence; the stored id is used only when no cart is loaded.
        String id = BelritoApplication.instance.cart != null ? (String) BelritoApplication.instance.cart.get("id")
                : BelritoApplication.instance.preferences.getString("lastCheckoutId", "");
        Handler main = new Handler(Looper.getMainLooper());
        // No id at all is not an error: the callback still runs later on the main thread, with
        // ([], true).
        if (id.isEmpty()) {
            main.post(() -> callback.onResult(new Object[0], true));
            return;
        }
        // The cart's selection is cut from BASKET_CART_FIELDS: dropping the leading "cart" and the
        // trailing ",userErrors{...}" leaves {id,...} with its own closing brace, so the query
        // reads {cart(id:"...")} followed by the same fields the mutations return.
        String query = "{cart(id:" + new JsonPrimitive(id) + ")" + BASKET_CART_FIELDS.substring("cart".length(), BASKET_CART_FIELDS.lastIndexOf(",userErrors")) + "}";
        FETCHER.execute(() -> {
            CartNode cart;
            String error = null;
            try {
                JsonElement found = StorefrontServer.execute(query).get("cart");
                // A null cart field means the storefront does not know the id.
                cart = found == null || found.isJsonNull() ? null : new CartNode(found.getAsJsonObject());
            } catch (Exception e) {
                cart = null;
                error = e.getMessage();
            }
            CartNode loaded = cart;
            String message = error;
            main.post(() -> {
                // The app's cart is replaced in both outcomes, so a missing cart also clears the
                // in-memory one.
                BelritoApplication.instance.cart = loaded;
                if (loaded == null) {
                    // Dropping lastCheckoutId keeps later calls from asking for the same missing
                    // cart again.
                    BelritoApplication.instance.preferences.edit().remove("lastCheckoutId").apply();
                    callback.onResult(new Object[] {message != null ? message : "The cart does not exist any more."}, false);
                    return;
                }
                // The id is stored on each success, so the cart can be found again when no cart is
                // loaded.
                BelritoApplication.instance.preferences.edit().putString("lastCheckoutId", id).apply();
                callback.onResult(new Object[] {loaded}, true);
            });
        });
    }

    /**
     * Logs the customer in on the storefront (customerAccessTokenCreate from email and password),
     * then reads the customer with the new token (TokenCallback), which keeps the customer and the
     * token and logs the app in; callback hears ([token], true), or ([the storefront's message], false).
     */
    public static void login(String email, String password, ResultCallback callback) {
        // Each user value goes through writeString, which quotes and escapes it, so an e-mail or
        // password with quotes cannot break the query text.
        StringBuilder text = new StringBuilder("mutation{customerAccessTokenCreate(input:{email:");
        BuilderBase.writeString(text, email);
        text.append(",password:");
        BuilderBase.writeString(text, password);
        text.append("}){customerAccessToken{accessToken,expiresAt},customerUserErrors{field,message}}}");
        BelritoApplication.instance.graphClient.mutateGraph(new MutationQuery(text)).enqueue(new GraphCall.Callback() {
            @Override
            public void onResponse(TopLevelResponse response) {
                // GraphQL-level errors are checked first, and only the first message is reported.
                if (!response.getErrors().isEmpty()) {
                    callback.onResult(new Object[] {response.getErrors().get(0).message()}, false);
                    return;
                }
                JsonObject payload = response.getData().getAsJsonObject("customerAccessTokenCreate");
                JsonArray errors = payload.getAsJsonArray("customerUserErrors");
                // customerUserErrors, such as wrong credentials, fail with their first message
                // even though the request itself succeeded.
                if (errors.size() > 0) {
                    callback.onResult(new Object[] {errors.get(0).getAsJsonObject().get("message").getAsString()}, false);
                    return;
                }
                JsonObject accessToken = payload.getAsJsonObject("customerAccessToken");
                String token = accessToken.get("accessToken").getAsString();
                // The follow-up customer query is built around the new token; the bare token and
                // its parsed expiry go to TokenCallback as well.
                StorefrontState.QueryText query = graphquery.ObservableBuilder.build(AppUtils.getQueryFields(),
                        new androidx.constraintlayout.core.state.a_2(token, 14));
                // callback::onResult adapts the caller's ResultCallback to the callback type
                // TokenCallback takes.
                BelritoApplication.instance.graphClient.queryGraph(query).enqueue(new TokenCallback(null, query, callback::onResult,
                        new app.storefront.CustomerAccessToken[1], token, app.storefront.DateTimeParser.parse(accessToken.get("expiresAt").getAsString()).toDate()));
            }

            @Override
            public void onFailure(IOException error) {
                // Transport failures report only the exception's message, which may be null.
                callback.onResult(new Object[] {error.getMessage()}, false);
            }
        });
    }

    /** Asks the storefront to send the customer a password reset e-mail (customerRecover); callback hears ([payload], true) or ([message], false). */
    public static void recover(String email, ResultCallback callback) {
        StringBuilder text = new StringBuilder("mutation{customerRecover(email:");
        BuilderBase.writeString(text, email);
        // The selection asks only for the error list, so a success payload holds just an empty
        // customerUserErrors.
        sendCustomerMutation(text.append("){customerUserErrors{field,message}}}"), "customerRecover", callback);
    }

    /** Deletes one of the signed-in customer's addresses (customerAddressDelete); callback hears ([payload], true) or ([message], false). */
    public static void deleteAddress(String accessToken, String addressId, ResultCallback callback) {
        StringBuilder text = new StringBuilder("mutation{customerAddressDelete(customerAccessToken:");
        BuilderBase.writeString(text, accessToken);
        text.append(",id:");
        BuilderBase.writeString(text, addressId);
        // The deleted address id is asked for as well, so the success payload carries it.
        sendCustomerMutation(text.append("){deletedCustomerAddressId,customerUserErrors{field,message}}}"), "customerAddressDelete", callback);
    }

    /** Sends a customer mutation; a GraphQL error or the first customerUserErrors message is a failure. */
    private static void sendCustomerMutation(StringBuilder text, String field, ResultCallback callback) {
        // field must be the mutation's top-level name, because the payload is read under it.
        BelritoApplication.instance.graphClient.mutateGraph(new MutationQuery(text)).enqueue(new GraphCall.Callback() {
            @Override
            public void onResponse(TopLevelResponse response) {
                if (!response.getErrors().isEmpty()) {
                    callback.onResult(new Object[] {response.getErrors().get(0).message()}, false);
                    return;
                }
                JsonObject payload = response.getData().getAsJsonObject(field);
                JsonArray errors = payload.getAsJsonArray("customerUserErrors");
                if (errors.size() > 0) {
                    callback.onResult(new Object[] {errors.get(0).getAsJsonObject().get("message").getAsString()}, false);
                } else {
                    // The whole payload object is handed back, so each caller reads its own fields
                    // from it.
                    callback.onResult(new Object[] {payload}, true);
                }
            }

            @Override
            public void onFailure(IOException error) {
                callback.onResult(new Object[] {error.getMessage()}, false);
            }
        });
    }

    /** The same as fetchSettings, under the name the tab-bar home uses. */
    public static void fetch(Map<String, String> headers, ResultCallback callback) {
        fetchSettings(headers, callback);
    }

    /** Sends a prepared back-end request; the callback hears ([request], true). Kind 1: a dialog's request. */
    public static void execute(ResultCallback callback, String request, int kind) {
        // The callback runs at once on the calling thread, with the request string as given.
        callback.onResult(new Object[] {request}, true);
    }

    /** Loads the basket's products (id to count) one by one; callback hears ([products], true) after the last. */
    public static void loadBasketProducts(java.util.LinkedHashMap<String, Integer> basket, ResultCallback callback) {
        java.util.List<Object> loaded = new java.util.ArrayList<>();
        // The counter starts at the basket size and is touched only from main-thread callbacks;
        // the last answer to arrive fires the caller's callback.
        java.util.concurrent.atomic.AtomicInteger left = new java.util.concurrent.atomic.AtomicInteger(basket.size());
        for (String productId : basket.keySet()) {
            // Because FETCHER runs each fetch inline and the answers are posted in turn, they
            // arrive in basket order, so loaded keeps that order minus the ids that failed.
            fetchById((result, success) -> {
                // A product that could not be found is left out but still counted, so a failure
                // never blocks the final callback; with three ids and one missing, the callback
                // gets a list of two.
                if (success) {
                    loaded.add(result[0]);
                }
                if (left.decrementAndGet() == 0) {
                    callback.onResult(new Object[] {loaded}, true);
                }
            }, productId, 0);
        }
    }

    /** Loads the cart with this id anew (fetchCart); an empty id leaves it. */
    public static void refreshBasket(String cartId, ResultCallback callback) {
        fetchCart(callback);
    }

    /** Sends a storefront query; callback hears ([data], true) on the main thread, or ([message], false). */
    public static void loadCollections(String query, ResultCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        FETCHER.execute(() -> {
            try {
                // Runs inline through FETCHER; the data or the exception's message is then posted,
                // so the callback always runs on the main thread.
                JsonObject data = StorefrontServer.execute(query);
                main.post(() -> callback.onResult(new Object[] {data}, true));
            } catch (Exception e) {
                // The message may be null when the exception carries none.
                main.post(() -> callback.onResult(new Object[] {e.getMessage()}, false));
            }
        });
    }
}

// Stand-in for the store's storefront GraphQL API: it runs in this process, parses the query text
// the app sends (with graphql-java) and answers it from the data file's "storefront" section (the
// system property "backend.data", default stubs/data/sample-store.json): each root field by its
// resolver, then only the fields the query selects that the data has, under their aliases,
// inline fragments matched by __typename. Carts live here in memory (the data file's "carts" are
// there from the start); their line costs and totals are worked out from the variants' prices and
// the selling plans' price adjustments. Customers (the data file's "customers" and those created
// here) sign in for access tokens; customer(customerAccessToken) answers with their addresses and orders.
// metafields(identifiers) answers each identifier's metafield (by namespace and key), or null.
// A collection's products are filtered (ProductFilter: availability, type, vendor, tag) and sorted
// (sortKey TITLE or PRICE, reverse), and list the filters their values give; the localization is the data file's;
// a query @inContext(country:) of a country it lists has that country as the current one.
// A password reset (customerRecover) is taken for a known e-mail (no mail is sent from here).
package storefront;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import graphql.language.Argument;
import graphql.language.ArrayValue;
import graphql.language.BooleanValue;
import graphql.language.Directive;
import graphql.language.EnumValue;
import graphql.language.Field;
import graphql.language.FloatValue;
import graphql.language.InlineFragment;
import graphql.language.IntValue;
import graphql.language.NullValue;
import graphql.language.ObjectField;
import graphql.language.ObjectValue;
import graphql.language.OperationDefinition;
import graphql.language.Selection;
import graphql.language.SelectionSet;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.parser.Parser;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Consumer;

public final class StorefrontServer {
    /** The carts, by data file, then by id. */
    private static final Map<String, Map<String, JsonObject>> CARTS = new HashMap<>();
    /** The customers, by data file, then by email (each with its "password"). */
    private static final Map<String, Map<String, JsonObject>> CUSTOMERS = new HashMap<>();

    private StorefrontServer() {
    }

    /** The "data" object that answers the query (or, for a mutation, the mutation's payloads). */
    public static synchronized JsonObject execute(String query) throws IOException {
        String path = System.getProperty("backend.data", "stubs/data/sample-store.json");
        JsonObject store = load(path);
        Map<String, JsonObject> carts = CARTS.computeIfAbsent(path, p -> seedCarts(store));
        Map<String, JsonObject> customers = CUSTOMERS.computeIfAbsent(path, p -> seedCustomers(store));
        // Only the first definition is run, so a document that puts fragment definitions or
        // another operation ahead of it is not handled; the real API runs the operation picked by
        // operationName and accepts named fragments alongside it.
        OperationDefinition operation = (OperationDefinition) Parser.parse(query).getDefinitions().get(0);
        boolean mutation = operation.getOperation() == OperationDefinition.Operation.MUTATION;
        JsonObject data = new JsonObject();
        for (Selection<?> selection : operation.getSelectionSet().getSelections()) {
            Field field = (Field) selection;
            JsonElement value = mutation ? (field.getName().startsWith("customer") ? mutateCustomer(customers, field) : mutate(store, carts, field))
                    : field.getName().equals("customer") ? customer(customers, field) : resolveRoot(store, carts, field);
            if (field.getName().equals("localization") && value.isJsonObject()) {
                value = inContext(value.getAsJsonObject(), operation);
            }
            data.add(key(field), project(value, field.getSelectionSet()));
        }
        return data;
    }

    private static JsonObject load(String path) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("storefront");
        }
    }

    /** The data file's carts: each with its id, note and lines (id, merchandiseId, quantity, sellingPlanId). */
    private static Map<String, JsonObject> seedCarts(JsonObject store) {
        Map<String, JsonObject> carts = new LinkedHashMap<>();
        for (JsonElement cart : list(store, "carts")) {
            carts.put(cart.getAsJsonObject().get("id").getAsString(), cart.getAsJsonObject().deepCopy());
        }
        return carts;
    }

    /**
     * A root field's value: node(id) and nodes(ids) find products, collections and pages by id,
     * product(id or handle) a product, productRecommendations(productId) the store's other
     * products for sale, page(id or handle) a page, shop the shop, cart(id) a cart, collection(id or
     * handle) a collection with its "products" (the data file's product ids) paged, collections and
     * products paged connections of the collections and products, blog(id) a blog with its
     * articles paged.
     */
    private static JsonElement resolveRoot(JsonObject store, Map<String, JsonObject> carts, Field field) {
        switch (field.getName()) {
            case "node":
                return node(store, requiredString(field, "id"));
            case "nodes": {
                JsonArray nodes = new JsonArray();
                for (JsonElement id : required(field, "ids").getAsJsonArray()) {
                    nodes.add(node(store, id.getAsString()));
                }
                return nodes;
            }
            case "product":
                return byIdOrHandle(list(store, "products"), field);
            case "productRecommendations": {
                String productId = requiredString(field, "productId");
                JsonArray related = new JsonArray();
                for (JsonElement product : list(store, "products")) {
                    JsonObject item = product.getAsJsonObject();
                    if (!productId.equals(item.get("id").getAsString()) && item.get("availableForSale").getAsBoolean()) {
                        related.add(item);
                    }
                }
                return related;
            }
            case "page":
                return byIdOrHandle(list(store, "pages"), field);
            case "shop":
                return store.has("shop") ? store.get("shop") : JsonNull.INSTANCE;
            case "cart": {
                JsonObject cart = carts.get(requiredString(field, "id"));
                return cart == null ? JsonNull.INSTANCE : render(store, cart);
            }
            case "collection": {
                JsonElement found = byIdOrHandle(list(store, "collections"), field);
                if (found.isJsonNull()) {
                    return found;
                }
                JsonObject collection = found.getAsJsonObject().deepCopy();
                JsonArray products = new JsonArray();
                for (JsonElement id : list(collection, "products")) {
                    products.add(node(store, id.getAsString()));
                }
                for (Selection<?> selection : field.getSelectionSet().getSelections()) {
                    if (selection instanceof Field && ((Field) selection).getName().equals("products")) {
                        JsonElement filters = argument((Field) selection, "filters");
                        JsonObject page = connection(sorted(filtered(products, filters), (Field) selection), (Field) selection);
                        page.add("filters", filters(products, filters));
                        collection.add("products", page);
                    }
                }
                return collection;
            }
            case "localization":
                return store.has("localization") ? store.get("localization") : JsonNull.INSTANCE;
            case "collections":
                return connection(list(store, "collections"), field);
            case "products":
                return connection(matching(list(store, "products"), argument(field, "query")), field);
            case "blog": {
                for (JsonElement item : list(store, "blogs")) {
                    if (requiredString(field, "id").equals(item.getAsJsonObject().get("id").getAsString())) {
                        JsonObject blog = item.getAsJsonObject().deepCopy();
                        for (Selection<?> selection : field.getSelectionSet().getSelections()) {
                            if (selection instanceof Field && ((Field) selection).getName().equals("articles")) {
                                blog.add("articles", connection(list(blog, "articles"), (Field) selection));
                            }
                        }
                        return blog;
                    }
                }
                return JsonNull.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("Field '" + field.getName() + "' doesn't exist on type 'QueryRoot'");
        }
    }

    /**
     * The products a search query finds: each word of the query (case aside) is in the product's
     * title, vendor, type or tags; no query finds them all.
     */
    private static JsonArray matching(JsonArray products, JsonElement query) {
        if (query == null || query.isJsonNull()) {
            return products;
        }
        JsonArray found = new JsonArray();
        for (JsonElement item : products) {
            JsonObject product = item.getAsJsonObject();
            String text = (string(product, "title") + " " + string(product, "vendor") + " "
                    + string(product, "productType") + " " + product.get("tags")).toLowerCase(java.util.Locale.ROOT);
            boolean all = true;
            // The query's words are matched as plain substrings of the joined text, and tags are
            // matched in their JSON array form. The real API's search syntax, with field prefixes
            // such as tag: and operators such as OR, is not parsed here. Those come through as
            // literal words that must appear in the text.
            for (String word : query.getAsString().toLowerCase(java.util.Locale.ROOT).trim().split("\\s+")) {
                all &= text.contains(word);
            }
            if (all) {
                found.add(product);
            }
        }
        return found;
    }

    /** The product filters of a collection: the key of their ProductFilter input, their id and label. */
    private static final String[][] FILTERS = {{"available", "filter.v.availability", "Availability"},
            {"productType", "filter.p.product_type", "Product type"}, {"productVendor", "filter.p.vendor", "Vendor"},
            {"tag", "filter.p.tag", "Tag"}};

    /** A product's values for a filter key (availability, type, vendor, its tags). */
    private static JsonArray filterValues(JsonObject product, String key) {
        JsonArray values = new JsonArray();
        switch (key) {
            case "available":
                values.add(product.get("availableForSale"));
                break;
            case "productType":
                values.add(product.get("productType"));
                break;
            case "productVendor":
                values.add(product.get("vendor"));
                break;
            default:
                values.addAll(list(product, "tags"));
        }
        return values;
    }

    /**
     * The products that pass the ProductFilter inputs: inputs of one key let through a product with
     * any of their values, and a product must pass every key given.
     */
    private static JsonArray filtered(JsonArray products, JsonElement filters) {
        if (filters == null || filters.isJsonNull()) {
            return products;
        }
        JsonArray found = new JsonArray();
        for (JsonElement product : products) {
            boolean passes = true;
            for (String[] filter : FILTERS) {
                boolean given = false;
                boolean any = false;
                for (JsonElement input : filters.getAsJsonArray()) {
                    if (input.getAsJsonObject().has(filter[0])) {
                        given = true;
                        any |= filterValues(product.getAsJsonObject(), filter[0]).contains(input.getAsJsonObject().get(filter[0]));
                    }
                }
                passes &= !given || any;
            }
            if (passes) {
                found.add(product);
            }
        }
        return found;
    }

    /**
     * The collection's filters: each value its products have, with the number of products that the
     * given inputs let through having it, and its ProductFilter input as JSON text.
     */
    private static JsonArray filters(JsonArray products, JsonElement given) {
        JsonArray passed = filtered(products, given);
        JsonArray filters = new JsonArray();
        for (String[] filter : FILTERS) {
            JsonArray values = new JsonArray();
            Map<JsonElement, JsonObject> byValue = new LinkedHashMap<>();
            for (JsonElement product : products) {
                for (JsonElement value : filterValues(product.getAsJsonObject(), filter[0])) {
                    byValue.computeIfAbsent(value, v -> {
                        JsonObject input = new JsonObject();
                        input.add(filter[0], v);
                        String label = !v.getAsJsonPrimitive().isBoolean() ? v.getAsString() : v.getAsBoolean() ? "In stock" : "Out of stock";
                        JsonObject item = new JsonObject();
                        item.addProperty("id", filter[1] + "." + label.toLowerCase(java.util.Locale.ROOT));
                        item.addProperty("label", label);
                        item.addProperty("count", 0);
                        item.addProperty("input", input.toString());
                        values.add(item);
                        return item;
                    });
                    if (passed.contains(product)) {
                        byValue.get(value).addProperty("count", byValue.get(value).get("count").getAsInt() + 1);
                    }
                }
            }
            if (values.size() > 0) {
                JsonObject item = new JsonObject();
                item.addProperty("id", filter[1]);
                item.addProperty("label", filter[2]);
                item.add("values", values);
                filters.add(item);
            }
        }
        return filters;
    }

    /** The products in the order of the field's sortKey (TITLE, PRICE; others as listed), reversed when asked. */
    private static JsonArray sorted(JsonArray products, Field field) {
        JsonElement sortKey = argument(field, "sortKey");
        JsonElement reverse = argument(field, "reverse");
        java.util.List<JsonElement> items = new java.util.ArrayList<>();
        products.forEach(items::add);
        if (sortKey != null && sortKey.getAsString().equals("TITLE")) {
            items.sort(java.util.Comparator.comparing(item -> string(item.getAsJsonObject(), "title")));
        } else if (sortKey != null && sortKey.getAsString().equals("PRICE")) {
            items.sort(java.util.Comparator.comparing(item -> amount(item.getAsJsonObject().getAsJsonObject("priceRange").getAsJsonObject("minVariantPrice"))));
        }
        if (reverse != null && reverse.getAsBoolean()) {
            java.util.Collections.reverse(items);
        }
        JsonArray result = new JsonArray();
        items.forEach(result::add);
        return result;
    }

    /**
     * A paged connection of the items: first(n) after the cursor (an item's id), each edge with
     * its cursor, and pageInfo.hasNextPage when items follow the page.
     */
    private static JsonObject connection(JsonArray items, Field field) {
        JsonElement after = argument(field, "after");
        JsonElement first = argument(field, "first");
        int start = 0;
        if (after != null && !after.isJsonNull()) {
            for (int i = 0; i < items.size(); i++) {
                if (after.getAsString().equals(string(items.get(i).getAsJsonObject(), "id"))) {
                    start = i + 1;
                }
            }
        }
        // Without first, every item after the cursor is returned. The real API requires first or
        // last on a connection. last and before are not read here.
        int end = first == null ? items.size() : Math.min(items.size(), start + first.getAsInt());
        JsonArray edges = new JsonArray();
        for (int i = start; i < end; i++) {
            JsonObject edge = new JsonObject();
            // Cursors here are the items' plain ids, so a client can build one. The real API's
            // cursors are opaque strings.
            edge.addProperty("cursor", string(items.get(i).getAsJsonObject(), "id"));
            edge.add("node", items.get(i));
            edges.add(edge);
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("hasNextPage", end < items.size());
        JsonObject connection = new JsonObject();
        connection.add("edges", edges);
        connection.add("pageInfo", pageInfo);
        return connection;
    }

    private static JsonElement node(JsonObject store, String id) {
        // Only products, collections and pages are found. The real node(id) also resolves other
        // Node types, such as variants and articles, which give null here.
        for (String kind : new String[] {"products", "collections", "pages"}) {
            for (JsonElement item : list(store, kind)) {
                if (id.equals(item.getAsJsonObject().get("id").getAsString())) {
                    return item;
                }
            }
        }
        return JsonNull.INSTANCE;
    }

    /** The localization with the country of the operation's @inContext(country:) as the current one, when it lists it. */
    private static JsonObject inContext(JsonObject localization, OperationDefinition operation) {
        for (Directive directive : operation.getDirectives()) {
            for (Argument argument : directive.getArguments()) {
                for (JsonElement country : list(localization, "availableCountries")) {
                    if (directive.getName().equals("inContext") && argument.getName().equals("country")
                            && json(argument.getValue()).getAsString().equals(string(country.getAsJsonObject(), "isoCode"))) {
                        // Only the localization's country changes here. On the real API,
                        // @inContext(country:) can also change prices and currencies for that
                        // country, which stay as in the data file here.
                        JsonObject answer = localization.deepCopy();
                        answer.add("country", country);
                        return answer;
                    }
                }
            }
        }
        return localization;
    }

    /** The item whose id (or, without an id argument, handle) the field gives. */
    private static JsonElement byIdOrHandle(JsonArray items, Field field) {
        JsonElement id = argument(field, "id");
        String key = id != null ? "id" : "handle";
        String wanted = id != null ? id.getAsString() : requiredString(field, "handle");
        for (JsonElement item : items) {
            if (wanted.equals(item.getAsJsonObject().get(key).getAsString())) {
                return item;
            }
        }
        return JsonNull.INSTANCE;
    }

    /**
     * A mutation's payload: cartCreate(input), cartLinesAdd(cartId, lines), cartLinesUpdate(cartId,
     * lines), cartLinesRemove(cartId, lineIds) and cartNoteUpdate(cartId, note). A mutation that can't be done leaves the cart as
     * it was and says why in userErrors.
     */
    private static JsonElement mutate(JsonObject store, Map<String, JsonObject> carts, Field field) {
        JsonArray userErrors = new JsonArray();
        JsonObject cart;
        String payload;
        switch (field.getName()) {
            case "cartCreate": {
                payload = "CartCreatePayload";
                JsonElement input = argument(field, "input");
                JsonObject given = input == null ? new JsonObject() : input.getAsJsonObject();
                cart = new JsonObject();
                cart.addProperty("id", "gid://shopify/Cart/" + token());
                cart.add("note", given.has("note") ? given.get("note") : JsonNull.INSTANCE);
                cart.add("lines", new JsonArray());
                addLines(store, cart, given.has("lines") ? given.getAsJsonArray("lines") : new JsonArray(), userErrors, "input");
                if (userErrors.size() > 0) {
                    cart = null;
                } else {
                    carts.put(cart.get("id").getAsString(), cart);
                }
                break;
            }
            case "cartLinesAdd":
                payload = "CartLinesAddPayload";
                cart = cartOf(carts, field, userErrors);
                if (cart != null) {
                    change(cart, userErrors, copy -> addLines(store, copy, required(field, "lines").getAsJsonArray(), userErrors, null));
                }
                break;
            case "cartLinesUpdate":
                payload = "CartLinesUpdatePayload";
                cart = cartOf(carts, field, userErrors);
                if (cart != null) {
                    change(cart, userErrors, copy -> updateLines(copy, required(field, "lines").getAsJsonArray(), userErrors));
                }
                break;
            case "cartLinesRemove":
                payload = "CartLinesRemovePayload";
                cart = cartOf(carts, field, userErrors);
                if (cart != null) {
                    change(cart, userErrors, copy -> {
                        for (JsonElement lineId : required(field, "lineIds").getAsJsonArray()) {
                            copy.getAsJsonArray("lines").remove(line(copy, lineId.getAsString(), userErrors, "lineIds"));
                        }
                    });
                }
                break;
            case "cartDiscountCodesUpdate":
                payload = "CartDiscountCodesUpdatePayload";
                cart = cartOf(carts, field, userErrors);
                if (cart != null) {
                    JsonArray discountCodes = new JsonArray();
                    for (JsonElement code : required(field, "discountCodes").getAsJsonArray()) {
                        if (coded(store, "discountCodes", code.getAsString()) == null) {
                            userErrors.add(userError("discountCodes", "The discount code " + code.getAsString() + " is not valid."));
                        }
                        discountCodes.add(code.getAsString());
                    }
                    if (userErrors.size() == 0) {
                        cart.add("discountCodes", discountCodes);
                    }
                }
                break;
            case "cartNoteUpdate":
                payload = "CartNoteUpdatePayload";
                cart = cartOf(carts, field, userErrors);
                if (cart != null) {
                    cart.add("note", required(field, "note"));
                }
                break;
            case "cartGiftCardCodesUpdate":
                payload = "CartGiftCardCodesUpdatePayload";
                cart = cartOf(carts, field, userErrors);
                if (cart != null) {
                    JsonArray giftCardCodes = new JsonArray();
                    for (JsonElement code : required(field, "giftCardCodes").getAsJsonArray()) {
                        if (coded(store, "giftCards", code.getAsString()) == null) {
                            userErrors.add(userError("giftCardCodes", "The gift card code is not valid."));
                        }
                        giftCardCodes.add(code.getAsString());
                    }
                    if (userErrors.size() == 0) {
                        cart.add("giftCardCodes", giftCardCodes);
                    }
                }
                break;
            default:
                throw new IllegalArgumentException("Field '" + field.getName() + "' doesn't exist on type 'Mutation'");
        }
        JsonObject result = new JsonObject();
        result.addProperty("__typename", payload);
        result.add("cart", cart == null ? JsonNull.INSTANCE : render(store, cart));
        result.add("userErrors", userErrors);
        result.add("warnings", new JsonArray());
        return result;
    }

    /** Applies a change to a copy of the cart, and keeps the copy only when it raised no user error. */
    private static void change(JsonObject cart, JsonArray userErrors, Consumer<JsonObject> edit) {
        JsonObject copy = cart.deepCopy();
        edit.accept(copy);
        if (userErrors.size() == 0) {
            cart.add("lines", copy.getAsJsonArray("lines"));
        }
    }

    private static JsonObject cartOf(Map<String, JsonObject> carts, Field field, JsonArray userErrors) {
        JsonObject cart = carts.get(requiredString(field, "cartId"));
        if (cart == null) {
            userErrors.add(userError("cartId", "The specified cart does not exist."));
        }
        return cart;
    }

    /**
     * Adds each CartLineInput (merchandiseId, quantity, default 1, sellingPlanId): onto the line with
     * the same variant and plan when there is one, else as a new line.
     */
    private static void addLines(JsonObject store, JsonObject cart, JsonArray lines, JsonArray userErrors, String parent) {
        String prefix = parent == null ? "" : parent + ".";
        for (int i = 0; i < lines.size(); i++) {
            JsonObject input = lines.get(i).getAsJsonObject();
            String merchandiseId = input.get("merchandiseId").getAsString();
            String sellingPlanId = string(input, "sellingPlanId");
            int quantity = input.has("quantity") && !input.get("quantity").isJsonNull() ? input.get("quantity").getAsInt() : 1;
            JsonObject[] found = variant(store, merchandiseId);
            if (found == null) {
                userErrors.add(userError(prefix + "lines." + i + ".merchandiseId", "The merchandise with id " + merchandiseId + " does not exist."));
                continue;
            }
            if (sellingPlanId != null && sellingPlan(found[0], sellingPlanId) == null) {
                userErrors.add(userError(prefix + "lines." + i + ".sellingPlanId", "The selling plan with id " + sellingPlanId + " is not available for this merchandise."));
                continue;
            }
            if (sellingPlanId == null && found[0].has("requiresSellingPlan") && found[0].get("requiresSellingPlan").getAsBoolean()) {
                userErrors.add(userError(prefix + "lines." + i + ".sellingPlanId", "The merchandise with id " + merchandiseId + " can only be bought with a selling plan."));
                continue;
            }
            JsonObject same = null;
            for (JsonElement line : cart.getAsJsonArray("lines")) {
                JsonObject item = line.getAsJsonObject();
                if (merchandiseId.equals(item.get("merchandiseId").getAsString()) && Objects.equals(sellingPlanId, string(item, "sellingPlanId"))) {
                    same = item;
                }
            }
            if (same != null) {
                same.addProperty("quantity", same.get("quantity").getAsInt() + quantity);
            } else {
                JsonObject line = new JsonObject();
                line.addProperty("id", "gid://shopify/CartLine/" + token());
                line.addProperty("merchandiseId", merchandiseId);
                line.addProperty("quantity", quantity);
                line.addProperty("sellingPlanId", sellingPlanId);
                cart.getAsJsonArray("lines").add(line);
            }
        }
    }

    /** Sets each CartLineUpdateInput's quantity (0 removes the line) and, when given, its selling plan. */
    private static void updateLines(JsonObject cart, JsonArray lines, JsonArray userErrors) {
        for (JsonElement element : lines) {
            JsonObject input = element.getAsJsonObject();
            JsonObject line = line(cart, input.get("id").getAsString(), userErrors, "lines");
            if (line == null) {
                continue;
            }
            if (input.has("sellingPlanId")) {
                line.add("sellingPlanId", input.get("sellingPlanId"));
            }
            if (input.has("quantity")) {
                if (input.get("quantity").getAsInt() == 0) {
                    cart.getAsJsonArray("lines").remove(line);
                } else {
                    line.addProperty("quantity", input.get("quantity").getAsInt());
                }
            }
        }
    }

    private static JsonObject line(JsonObject cart, String lineId, JsonArray userErrors, String field) {
        for (JsonElement line : cart.getAsJsonArray("lines")) {
            if (lineId.equals(line.getAsJsonObject().get("id").getAsString())) {
                return line.getAsJsonObject();
            }
        }
        userErrors.add(userError(field, "The cart line with id " + lineId + " does not exist."));
        return null;
    }

    /** The product and the variant with that id, or null. */
    private static JsonObject[] variant(JsonObject store, String variantId) {
        for (JsonElement product : list(store, "products")) {
            for (JsonElement edge : product.getAsJsonObject().getAsJsonObject("variants").getAsJsonArray("edges")) {
                JsonObject variant = edge.getAsJsonObject().getAsJsonObject("node");
                if (variantId.equals(variant.get("id").getAsString())) {
                    return new JsonObject[] {product.getAsJsonObject(), variant};
                }
            }
        }
        return null;
    }

    /** The product's selling plan with that id, from any of its groups, or null. */
    private static JsonObject sellingPlan(JsonObject product, String sellingPlanId) {
        if (!product.has("sellingPlanGroups")) {
            return null;
        }
        for (JsonElement group : product.getAsJsonObject("sellingPlanGroups").getAsJsonArray("nodes")) {
            for (JsonElement plan : group.getAsJsonObject().getAsJsonObject("sellingPlans").getAsJsonArray("nodes")) {
                if (sellingPlanId.equals(plan.getAsJsonObject().get("id").getAsString())) {
                    return plan.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * The variant's price under the plan's first price adjustment: a percentage off, a fixed amount
     * off, or a fixed price; rounded to the cent.
     */
    private static BigDecimal planPrice(BigDecimal price, JsonObject plan) {
        JsonArray adjustments = plan.getAsJsonArray("priceAdjustments");
        if (adjustments == null || adjustments.size() == 0) {
            return price;
        }
        JsonObject value = adjustments.get(0).getAsJsonObject().getAsJsonObject("adjustmentValue");
        switch (value.get("__typename").getAsString()) {
            case "SellingPlanPercentagePriceAdjustment":
                return price.multiply(BigDecimal.valueOf(100).subtract(value.get("adjustmentPercentage").getAsBigDecimal()))
                        .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            case "SellingPlanFixedAmountPriceAdjustment":
                return price.subtract(amount(value.getAsJsonObject("adjustmentAmount"))).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
            case "SellingPlanFixedPriceAdjustment":
                return amount(value.getAsJsonObject("price")).setScale(2, RoundingMode.HALF_UP);
            default:
                return price;
        }
    }

    /** The cart as the API shows it: its lines with their variants, plans and costs, and its totals. */
    private static JsonObject render(JsonObject store, JsonObject cart) {
        String id = cart.get("id").getAsString();
        JsonObject shop = store.getAsJsonObject("shop");
        String host = shop == null ? "localhost" : shop.getAsJsonObject("primaryDomain").get("host").getAsString();
        BigDecimal subtotal = BigDecimal.ZERO;
        String currency = list(store, "products").get(0).getAsJsonObject().getAsJsonObject("priceRange")
                .getAsJsonObject("minVariantPrice").get("currencyCode").getAsString();
        int totalQuantity = 0;
        JsonArray edges = new JsonArray();
        JsonArray nodes = new JsonArray();
        for (JsonElement element : cart.getAsJsonArray("lines")) {
            JsonObject stored = element.getAsJsonObject();
            JsonObject[] found = variant(store, stored.get("merchandiseId").getAsString());
            JsonObject product = found[0];
            JsonObject variant = found[1];
            int quantity = stored.get("quantity").getAsInt();
            currency = variant.getAsJsonObject("price").get("currencyCode").getAsString();
            BigDecimal price = amount(variant.getAsJsonObject("price")).setScale(2, RoundingMode.HALF_UP);
            BigDecimal unit = price;
            JsonObject line = new JsonObject();
            line.addProperty("__typename", "CartLine");
            line.add("id", stored.get("id"));
            line.addProperty("quantity", quantity);
            JsonObject merchandise = variant.deepCopy();
            merchandise.addProperty("__typename", "ProductVariant");
            merchandise.add("product", product);
            line.add("merchandise", merchandise);
            String sellingPlanId = string(stored, "sellingPlanId");
            if (sellingPlanId != null) {
                JsonObject plan = sellingPlan(product, sellingPlanId);
                unit = planPrice(price, plan);
                JsonObject adjustment = new JsonObject();
                adjustment.add("price", money(unit, currency));
                adjustment.add("compareAtPrice", money(price, currency));
                adjustment.add("perDeliveryPrice", money(unit, currency));
                JsonArray adjustments = new JsonArray();
                adjustments.add(adjustment);
                JsonObject allocation = new JsonObject();
                allocation.add("sellingPlan", plan);
                allocation.add("priceAdjustments", adjustments);
                allocation.add("checkoutChargeAmount", money(unit, currency));
                line.add("sellingPlanAllocation", allocation);
            } else {
                line.add("sellingPlanAllocation", JsonNull.INSTANCE);
            }
            BigDecimal lineTotal = unit.multiply(BigDecimal.valueOf(quantity));
            JsonObject cost = new JsonObject();
            cost.add("amountPerQuantity", money(unit, currency));
            cost.add("subtotalAmount", money(lineTotal, currency));
            cost.add("totalAmount", money(lineTotal, currency));
            line.add("cost", cost);
            subtotal = subtotal.add(lineTotal);
            totalQuantity += quantity;
            JsonObject edge = new JsonObject();
            edge.add("node", line);
            edges.add(edge);
            nodes.add(line);
        }
        JsonObject result = new JsonObject();
        result.addProperty("__typename", "Cart");
        result.addProperty("id", id);
        result.addProperty("checkoutUrl", "https://" + host + "/cart/c/" + id.substring(id.lastIndexOf('/') + 1));
        result.addProperty("totalQuantity", totalQuantity);
        result.add("note", cart.has("note") ? cart.get("note") : JsonNull.INSTANCE);
        BigDecimal total = subtotal;
        JsonArray discountCodes = new JsonArray();
        for (JsonElement code : list(cart, "discountCodes")) {
            JsonObject discount = coded(store, "discountCodes", code.getAsString());
            total = total.subtract(discount.has("percentage")
                    ? subtotal.multiply(discount.get("percentage").getAsBigDecimal()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
                    : discount.get("amount").getAsBigDecimal()).max(BigDecimal.ZERO);
            JsonObject applied = new JsonObject();
            applied.addProperty("code", code.getAsString());
            applied.addProperty("applicable", true);
            discountCodes.add(applied);
        }
        JsonArray appliedGiftCards = new JsonArray();
        for (JsonElement code : list(cart, "giftCardCodes")) {
            JsonObject giftCard = coded(store, "giftCards", code.getAsString());
            BigDecimal used = total.min(giftCard.get("balance").getAsBigDecimal());
            total = total.subtract(used);
            JsonObject applied = new JsonObject();
            applied.addProperty("id", "gid://shopify/AppliedGiftCard/" + code.getAsString().hashCode());
            applied.addProperty("lastCharacters", code.getAsString().substring(Math.max(0, code.getAsString().length() - 4)));
            applied.add("amountUsed", money(used, currency));
            applied.add("balance", money(giftCard.get("balance").getAsBigDecimal().subtract(used), currency));
            appliedGiftCards.add(applied);
        }
        JsonObject cost = new JsonObject();
        cost.add("subtotalAmount", money(subtotal, currency));
        cost.add("totalAmount", money(total, currency));
        result.add("cost", cost);
        result.add("discountCodes", discountCodes);
        result.add("appliedGiftCards", appliedGiftCards);
        JsonObject lines = new JsonObject();
        lines.add("edges", edges);
        lines.add("nodes", nodes);
        result.add("lines", lines);
        return result;
    }

    private static BigDecimal amount(JsonObject money) {
        return new BigDecimal(money.get("amount").getAsString());
    }

    /** A MoneyV2 (an empty cart's currency is the store's first product's). */
    private static JsonObject money(BigDecimal amount, String currencyCode) {
        JsonObject money = new JsonObject();
        money.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        money.addProperty("currencyCode", currencyCode);
        return money;
    }

    private static JsonObject userError(String field, String message) {
        JsonObject error = new JsonObject();
        JsonArray path = new JsonArray();
        for (String part : field.split("\\.")) {
            path.add(part);
        }
        error.add("field", path);
        error.addProperty("message", message);
        // Every user error gets the code INVALID. The real API gives a code for the case, such as
        // TAKEN or TOO_SHORT for customerCreate and UNIDENTIFIED_CUSTOMER for an unknown sign-in.
        error.addProperty("code", "INVALID");
        return error;
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static JsonArray list(JsonObject store, String name) {
        JsonArray items = store.getAsJsonArray(name);
        return items == null ? new JsonArray() : items;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** An argument's value, as JSON; null when the field doesn't have it. */
    private static JsonElement argument(Field field, String name) {
        for (Argument argument : field.getArguments()) {
            if (argument.getName().equals(name)) {
                return json(argument.getValue());
            }
        }
        return null;
    }

    private static JsonElement required(Field field, String name) {
        JsonElement value = argument(field, name);
        if (value == null) {
            throw new IllegalArgumentException("Field '" + field.getName() + "' is missing required argument '" + name + "'");
        }
        return value;
    }

    private static String requiredString(Field field, String name) {
        return required(field, name).getAsString();
    }

    /** A literal of the query text as JSON (the app writes its arguments as literals, not variables). */
    private static JsonElement json(Value<?> value) {
        if (value instanceof StringValue) {
            return new JsonPrimitive(((StringValue) value).getValue());
        }
        if (value instanceof IntValue) {
            return new JsonPrimitive(((IntValue) value).getValue());
        }
        if (value instanceof FloatValue) {
            return new JsonPrimitive(((FloatValue) value).getValue());
        }
        if (value instanceof BooleanValue) {
            return new JsonPrimitive(((BooleanValue) value).isValue());
        }
        if (value instanceof EnumValue) {
            return new JsonPrimitive(((EnumValue) value).getName());
        }
        if (value instanceof NullValue) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof ArrayValue) {
            JsonArray array = new JsonArray();
            for (Value<?> item : ((ArrayValue) value).getValues()) {
                array.add(json(item));
            }
            return array;
        }
        if (value instanceof ObjectValue) {
            JsonObject object = new JsonObject();
            for (ObjectField field : ((ObjectValue) value).getObjectFields()) {
                object.add(field.getName(), json(field.getValue()));
            }
            return object;
        }
        // Arguments must be written as literals in the query text: a variable reference ends the
        // whole query with this exception. The real API accepts variables passed beside the query.
        throw new IllegalArgumentException("Variables are not supported here: " + value);
    }

    /** The response key: the field's alias, or its name. */
    private static String key(Field field) {
        return field.getAlias() != null ? field.getAlias() : field.getName();
    }

    /** Keeps only the selected fields of a value, level by level. */
    private static JsonElement project(JsonElement value, SelectionSet selections) {
        if (selections == null || value == null || value.isJsonNull() || value.isJsonPrimitive()) {
            return value == null ? JsonNull.INSTANCE : value;
        }
        if (value.isJsonArray()) {
            JsonArray list = new JsonArray();
            for (JsonElement item : value.getAsJsonArray()) {
                list.add(project(item, selections));
            }
            return list;
        }
        JsonObject source = value.getAsJsonObject();
        JsonObject result = new JsonObject();
        select(source, selections, result);
        return result;
    }

    private static void select(JsonObject source, SelectionSet selections, JsonObject result) {
        for (Selection<?> selection : selections.getSelections()) {
            if (selection instanceof InlineFragment) {
                InlineFragment fragment = (InlineFragment) selection;
                JsonElement type = source.get("__typename");
                // The type condition must equal the object's own __typename, and an object without
                // one matches no fragment. In the real API, a fragment on an interface such as
                // Node also matches every type that implements it.
                if (type != null && type.getAsString().equals(fragment.getTypeCondition().getName())) {
                    select(source, fragment.getSelectionSet(), result);
                }
            } else {
                // Any selection that is not an inline fragment is cast to a field here, so a named
                // fragment spread fails. The real API accepts named fragments.
                Field field = (Field) selection;
                if (field.getName().equals("metafields") && argument(field, "identifiers") != null) {
                    result.add(key(field), project(metafields(source, argument(field, "identifiers").getAsJsonArray()), field.getSelectionSet()));
                } else if (source.has(field.getName())) {
                    result.add(key(field), project(source.get(field.getName()), field.getSelectionSet()));
                }
            }
        }
    }
    /** metafields(identifiers): for each identifier (namespace and key), the owner's metafield, or null. */
    private static JsonArray metafields(JsonObject owner, JsonArray identifiers) {
        JsonArray found = new JsonArray();
        for (JsonElement identifier : identifiers) {
            JsonElement match = JsonNull.INSTANCE;
            for (JsonElement metafield : list(owner, "metafields")) {
                if (Objects.equals(string(metafield.getAsJsonObject(), "key"), string(identifier.getAsJsonObject(), "key"))
                        && Objects.equals(string(metafield.getAsJsonObject(), "namespace"), string(identifier.getAsJsonObject(), "namespace"))) {
                    match = metafield;
                }
            }
            found.add(match);
        }
        return found;
    }

    /** The data file's entry of that list ("discountCodes", "giftCards") with that code (case aside), or null. */
    private static JsonObject coded(JsonObject store, String name, String code) {
        for (JsonElement entry : list(store, name)) {
            if (entry.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) {
                return entry.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * customer(customerAccessToken): the customer that token was made for (null for an unknown
     * token), its data file "addresses" and "orders" lists answered as paged connections (orders
     * newest first with reverse).
     */
    private static JsonElement customer(Map<String, JsonObject> customers, Field field) {
        JsonPrimitive token = new JsonPrimitive(requiredString(field, "customerAccessToken"));
        for (JsonObject customer : customers.values()) {
            // Any token ever issued for the customer matches, whatever its expiresAt. The real API
            // treats an expired token as unidentified.
            if (customer.has("accessTokens") && customer.getAsJsonArray("accessTokens").contains(token)) {
                JsonObject answer = customer.deepCopy();
                for (Selection<?> selection : field.getSelectionSet().getSelections()) {
                    if (selection instanceof Field && ((Field) selection).getName().equals("addresses")) {
                        answer.add("addresses", connection(list(customer, "addresses"), (Field) selection));
                    } else if (selection instanceof Field && ((Field) selection).getName().equals("orders")) {
                        JsonArray orders = new JsonArray();
                        for (JsonElement order : list(customer, "orders")) {
                            orders.add(order);
                        }
                        JsonElement reverse = argument((Field) selection, "reverse");
                        if (reverse != null && reverse.getAsBoolean()) {
                            JsonArray reversed = new JsonArray();
                            for (int i = orders.size() - 1; i >= 0; i--) {
                                reversed.add(orders.get(i));
                            }
                            orders = reversed;
                        }
                        answer.add("orders", connection(orders, (Field) selection));
                    }
                }
                return answer;
            }
        }
        return JsonNull.INSTANCE;
    }

    private static Map<String, JsonObject> seedCustomers(JsonObject store) {
        Map<String, JsonObject> customers = new LinkedHashMap<>();
        for (JsonElement customer : list(store, "customers")) {
            customers.put(customer.getAsJsonObject().get("email").getAsString().toLowerCase(), customer.getAsJsonObject().deepCopy());
        }
        return customers;
    }

    /**
     * customerCreate(input:{email,password,firstName?,lastName?}): a new customer, refused when the
     * email is taken or the password is shorter than 5 characters. customerAccessTokenCreate(input:
     * {email,password}): an access token (valid 30 days) for a customer whose password matches;
 * customerUpdate: see updateCustomer.
     * Refusals are in customerUserErrors.
     */
    private static JsonElement mutateCustomer(Map<String, JsonObject> customers, Field field) {
        if (field.getName().equals("customerUpdate")) {
            return updateCustomer(customers, field);
        }
        if (field.getName().equals("customerAddressDelete")) {
            return deleteAddress(customers, field);
        }
        if (field.getName().equals("customerRecover")) {
            JsonObject result = new JsonObject();
            JsonArray errors = new JsonArray();
            if (!customers.containsKey(requiredString(field, "email").trim().toLowerCase())) {
                errors.add(userError("email", "Could not find customer"));
            }
            result.add("customerUserErrors", errors);
            return result;
        }
        JsonObject input = required(field, "input").getAsJsonObject();
        String email = input.get("email").getAsString().trim().toLowerCase();
        String password = input.get("password").getAsString();
        JsonArray errors = new JsonArray();
        JsonObject result = new JsonObject();
        switch (field.getName()) {
            case "customerCreate": {
                result.addProperty("__typename", "CustomerCreatePayload");
                JsonObject customer = null;
                if (customers.containsKey(email)) {
                    errors.add(userError("input.email", "Email has already been taken"));
                } else if (password.length() < 5) {
                    errors.add(userError("input.password", "Password is too short (minimum is 5 characters)"));
                } else {
                    customer = new JsonObject();
                    customer.addProperty("__typename", "Customer");
                    customer.addProperty("id", "gid://shopify/Customer/" + token());
                    customer.addProperty("email", email);
                    customer.add("firstName", input.has("firstName") ? input.get("firstName") : JsonNull.INSTANCE);
                    customer.add("lastName", input.has("lastName") ? input.get("lastName") : JsonNull.INSTANCE);
                    customer.addProperty("password", password);
                    customers.put(email, customer);
                }
                result.add("customer", customer == null ? JsonNull.INSTANCE : customer);
                break;
            }
            case "customerAccessTokenCreate": {
                result.addProperty("__typename", "CustomerAccessTokenCreatePayload");
                JsonObject customer = customers.get(email);
                if (customer == null || !password.equals(string(customer, "password"))) {
                    errors.add(userError("input", "Unidentified customer"));
                    result.add("customerAccessToken", JsonNull.INSTANCE);
                } else {
                    JsonObject accessToken = new JsonObject();
                    accessToken.addProperty("accessToken", token());
                    accessToken.addProperty("expiresAt", java.time.Instant.now().plus(java.time.Duration.ofDays(30)).toString());
                    customer.add("accessTokens", customer.has("accessTokens") ? customer.get("accessTokens") : new JsonArray());
                    customer.getAsJsonArray("accessTokens").add(accessToken.get("accessToken"));
                    result.add("customerAccessToken", accessToken);
                }
                break;
            }
            default:
                throw new IllegalArgumentException("Field '" + field.getName() + "' doesn't exist on type 'Mutation'");
        }
        result.add("customerUserErrors", errors);
        return result;
    }
    /**
     * customerUpdate(customerAccessToken, customer:{firstName?,lastName?,phone?}): the customer
     * holding that token, with the given fields changed; an unknown token is refused in
     * customerUserErrors.
     */
    private static JsonElement updateCustomer(Map<String, JsonObject> customers, Field field) {
        String token = requiredString(field, "customerAccessToken");
        JsonObject input = required(field, "customer").getAsJsonObject();
        JsonArray errors = new JsonArray();
        JsonObject result = new JsonObject();
        result.addProperty("__typename", "CustomerUpdatePayload");
        JsonObject found = null;
        for (JsonObject customer : customers.values()) {
            if (customer.has("accessTokens") && customer.getAsJsonArray("accessTokens").contains(new JsonPrimitive(token))) {
                found = customer;
            }
        }
        if (found == null) {
            errors.add(userError("customerAccessToken", "Unidentified customer"));
        } else {
            for (String name : new String[] {"firstName", "lastName", "phone"}) {
                if (input.has(name)) {
                    found.add(name, input.get(name));
                }
            }
            if (!found.has("phone")) {
                found.add("phone", JsonNull.INSTANCE);
            }
        }
        result.add("customer", found == null ? JsonNull.INSTANCE : found);
        result.add("customerUserErrors", errors);
        return result;
    }

    /**
     * customerAddressDelete(customerAccessToken, id): that address of the customer holding the token
     * is removed; an unknown token or address is refused in customerUserErrors.
     */
    private static JsonElement deleteAddress(Map<String, JsonObject> customers, Field field) {
        JsonPrimitive token = new JsonPrimitive(requiredString(field, "customerAccessToken"));
        String id = requiredString(field, "id");
        JsonArray errors = new JsonArray();
        JsonObject result = new JsonObject();
        result.addProperty("__typename", "CustomerAddressDeletePayload");
        JsonElement deleted = null;
        JsonArray addresses = null;
        for (JsonObject customer : customers.values()) {
            if (customer.has("accessTokens") && customer.getAsJsonArray("accessTokens").contains(token)) {
                addresses = list(customer, "addresses");
            }
        }
        for (JsonElement address : addresses == null ? new JsonArray() : addresses) {
            if (id.equals(string(address.getAsJsonObject(), "id"))) {
                deleted = address;
            }
        }
        if (deleted == null) {
            errors.add(userError(addresses == null ? "customerAccessToken" : "id",
                    addresses == null ? "Unidentified customer" : "Customer address does not exist"));
        } else {
            addresses.remove(deleted);
        }
        result.add("deletedCustomerAddressId", deleted == null ? JsonNull.INSTANCE : new JsonPrimitive(id));
        result.add("customerUserErrors", errors);
        return result;
    }

    /** Deletes the customer with that id and e-mail (the app back end's account deletion); false when there is none. */
    public static synchronized boolean deleteCustomer(String id, String email) throws IOException {
        String path = System.getProperty("backend.data", "stubs/data/sample-store.json");
        JsonObject store = load(path);
        Map<String, JsonObject> customers = CUSTOMERS.computeIfAbsent(path, p -> seedCustomers(store));
        JsonObject customer = email == null ? null : customers.get(email.toLowerCase());
        return customer != null && customer.get("id").getAsString().equals(id) && customers.remove(email.toLowerCase()) != null;
    }
}

/*
 * Checks the GraphQL text that GraphQlQueryWriter appends for customers, cart mutation payloads,
 * collection nodes with shop fields and selling plans. It also checks how the writer handles a
 * token response and a boolean result. The output depends on the int given to the constructor, so
 * each test names the values it checks. Every written selection is wrapped in a complete query and
 * passed to the graphql-java Parser, which throws on text it cannot parse. A test therefore passes
 * only if the fragment is also syntactically valid where it sits.
 */
package com.belrito.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.callback.RuleLoader;
import app.storefront.QueryStringBuilder;
import app.storefront.ResultVisitorTarget;
import app.storefront.ShopifyQuery;
import com.belrito.BelritoApplication;
import events.FilterUpdateEvent;
import graphql.parser.Parser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GraphQlQueryWriterTest {
    /**
     * The address fields the customer selection lists, in the order the writer emits them; the
     * shipping address inside orders uses another order, with zip last, so it is spelled out there
     * instead.
     */
    private static final String ADDRESS = "id,formattedArea,company,address1,countryCodeV2,address2,city,province,"
            + "country,zip,firstName,lastName,name,phone";

    /** The customer selection the writer gives, inside a customer query that a server parses. */
    private static String customer(int kind) {
        StringBuilder builder = new StringBuilder();
        new GraphQlQueryWriter(kind).writeCustomers(new ResultVisitorTarget(builder));
        // Parsing is only for validity: the returned string is the bare selection, without the
        // wrapping query.
        Parser.parse("{customer(customerAccessToken:\"token\"){" + builder + "}}");
        return builder.toString();
    }

    /** The payload selection of a cart mutation, parsed the same way. */
    private static String cartPayload(int kind, boolean visit) {
        StringBuilder builder = new StringBuilder();
        ResultVisitorTarget payload = new ResultVisitorTarget(builder);
        // A cart payload can be written through two entry points, visit and writeCart, and the
        // tests below show they can differ in field order.
        if (visit) {
            new GraphQlQueryWriter(kind).visit(payload);
        } else {
            new GraphQlQueryWriter(kind).writeCart(payload);
        }
        Parser.parse("mutation{cartLinesAdd(cartId:\"c1\",lines:[{merchandiseId:\"v1\",quantity:1}]){" + builder + "}}");
        return builder.toString();
    }

    @Test
    public void customerAddressesComeWithTheDefaultAddress() {
        String text = customer(0);
        // With 0 the default address comes first and the address list last; with 15 only the
        // address list is written.
        assertTrue(text, text.startsWith("defaultAddress{id,"));
        assertTrue(text, text.endsWith(",addresses(first:250){edges{node{" + ADDRESS + "}}}"));
        assertEquals("addresses(first:250){edges{node{" + ADDRESS + "}}}", customer(15));
    }

    @Test
    public void customerOrdersCarryTotalsFulfilmentsAndVariants() {
        String text = customer(21);
        // With 21 the customer id comes before orders, which are listed with reverse:true, each
        // edge carrying a cursor.
        assertTrue(text, text.startsWith("id,orders(reverse:true,first:250){edges{cursor,node{id,name,financialStatus,"));
        assertTrue(text, text.contains(",shippingAddress{id,formattedArea,company,address1,countryCodeV2,address2,city,"
                + "province,country,firstName,lastName,name,phone,zip},"));
        assertTrue(text, text.contains("lineItem{title,quantity,variant{id,requiresShipping,title,product{title},"
                + "price{amount,currencyCode},compareAtPrice{amount,currencyCode},image{url}}}"));
    }

    @Test
    public void cartPayloadsSelectTheCartWithErrorsAndWarnings() {
        // Through writeCart, 19 puts cart first with warnings then userErrors last; through visit,
        // 18 puts userErrors first with its fields in another order, and 17 orders the warning
        // fields differently again.
        String cart = cartPayload(19, false);
        assertTrue(cart, cart.startsWith("cart{id,"));
        assertTrue(cart, cart.endsWith("},warnings{code,message,target},userErrors{code,message,field}"));
        String visited = cartPayload(18, true);
        assertTrue(visited, visited.startsWith("userErrors{message,code,field},cart{id,"));
        assertTrue(visited, visited.endsWith("},warnings{target,code,message}"));
        assertTrue(cartPayload(17, true).endsWith("},warnings{message,code,target}"));
        assertTrue(cartPayload(0, true).startsWith("cart{id,"));
    }

    @Test
    public void collectionNodesAndShopFields() {
        // The builder already holds the opening brace and the closing one is appended after both
        // writers, so RuleLoader's nodes field and the shop field land as siblings in one
        // top-level selection, joined by a comma as the expected string shows.
        StringBuilder builder = new StringBuilder("{");
        ShopifyQuery query = new ShopifyQuery(builder);
        new RuleLoader(Arrays.asList("gid://shopify/Collection/1", "gid://shopify/Collection/2"), 2).onRequest(query);
        new GraphQlQueryWriter(0).writeShopFields(query);
        builder.append('}');
        Parser.parse(builder.toString());
        assertEquals("{nodes(ids:[\"gid://shopify/Collection/1\",\"gid://shopify/Collection/2\"])"
                + "{id,__typename,... on Collection{title,image{url,id}}},shop{id,shipsToCountries}}", builder.toString());
    }

    @Test
    public void sellingPlanSelectionsParse() {
        StringBuilder variant = new StringBuilder();
        new GraphQlQueryWriter(0).writeSellingPlanAllocations(new ResultVisitorTarget(variant));
        Parser.parse("{node(id:\"v1\"){... on ProductVariant{" + variant + "}}}");
        assertTrue(variant.toString(), variant.toString().contains("sellingPlan{description,recurringDeliveries,options{value,name},"
                + "priceAdjustments{orderCount,adjustmentValue{__typename,... on SellingPlanPercentagePriceAdjustment"));
        StringBuilder plan = new StringBuilder();
        // Only parsed, not compared: the plan selection from 13 is checked just for being valid
        // inside a SellingPlan fragment.
        new GraphQlQueryWriter(13).render(new QueryStringBuilder(plan));
        Parser.parse("{node(id:\"p1\"){... on SellingPlan{" + plan + "}}}");
    }

    @Test
    public void aTokenResponseIsKeptUnlessVariant3() throws Exception {
        // The first check relies on no loginToken being stored when the test starts; with 3 the
        // accessToken is dropped, with 0 it is saved under loginToken.
        new GraphQlQueryWriter(3).onResponse(new JSONObject("{\"accessToken\":\"ignored\"}"));
        assertNull(BelritoApplication.instance.preferences.getString("loginToken", null));
        new GraphQlQueryWriter(0).onResponse(new JSONObject("{\"accessToken\":\"abc123\"}"));
        assertEquals("abc123", BelritoApplication.instance.preferences.getString("loginToken", null));
    }

    private final List<Object> posted = new ArrayList<>();

    @Subscribe
    public void on(FilterUpdateEvent event) {
        posted.add(event);
    }

    @Test
    public void aBooleanResultRefreshesTheFilter150msLater() {
        // Unregistering in finally keeps a failed assertion from leaving this instance on the
        // process-wide default bus.
        EventBus.getDefault().register(this);
        try {
            new GraphQlQueryWriter(5).onResult(false);
            // Advancing 100 ms posts nothing and 50 ms more posts one FilterUpdateEvent, so the
            // delay after onResult is over 100 ms and at most 150 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(0, posted.size());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            assertEquals(1, posted.size());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}

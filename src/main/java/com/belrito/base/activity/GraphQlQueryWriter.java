/*
 * Builds pieces of Storefront GraphQL query text and reacts to a few callbacks, with the int kind
 * fixed at construction choosing the branch each method takes. Most query methods cast the
 * target's queryBuilder to StringBuilder and append braces, commas and inline fragments to it
 * directly, mixed with field calls on the target and on new targets built over the same builder,
 * so all text lands in one buffer in call order. Some branches create further instances of this
 * class with other kinds and pass them the same builder: writeCustomers uses kinds 8, 14 and 23
 * for addresses, and render uses 16 or 28 for price adjustments. The callback methods post startup
 * tasks to the main thread, log a network error or store an access token taken from a JSON
 * response.
 */
package com.belrito.base.activity;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.internal.a_2;
import com.google.gson.internal.bind.AnalyticsHub;
import com.belrito.base.service.RequestService;
import com.belrito.base.service.ServiceQueryWriter;
import com.belrito.base.util.BooleanCallback;
import com.belrito.base.view.StateChangeListener;

import io.realm.Realm;

import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

import querybuilder.AbstractQuery;
import querybuilder.Arguments;
import app.storefront.AddressQueryWriter;
import app.storefront.AddressesArguments;
import app.storefront.CartQueryWriter;
import app.storefront.QueryDefinition;
import app.storefront.CustomerQueryWriter;
import app.storefront.OrdersArguments;
import app.storefront.QueryRenderer;
import app.storefront.QueryStringBuilder;
import app.storefront.QueryVisitor;
import app.storefront.QueryWriter;
import app.storefront.ResultVisitorTarget;
import app.storefront.ShopQueryWriter;
import app.storefront.ShopifyQuery;
import app.support2.AppUtils;
import startup.StartupTask;
import textutil.QueryAppender;

/**
 * Writes Storefront GraphQL query parts and handles a few callbacks; the kind selects the behaviour.
 */
public final class GraphQlQueryWriter implements BooleanCallback, StateChangeListener, Response.Listener,
        Response.ErrorListener, AddressQueryWriter, ShopQueryWriter, QueryRenderer, QueryDefinition,
        QueryWriter, QueryVisitor, CartQueryWriter, CustomerQueryWriter {
    /**
     * Picks the branch in every switch below; being final, it gives each instance one fixed
     * behaviour. The same number can mean different things in different methods: 16 is a case only
     * in write, and 14 only in writeAddressFields. A value with no case falls to each method's
     * default.
     */
    public final int kind;

    /**
     * Accepts any int without a range check; a value that no switch lists runs the default branch
     * of every method.
     */
    public GraphQlQueryWriter(final int kind) {
        this.kind = kind;
    }

    private final void ignoreError(final VolleyError volleyError) {
    }

    /**
     * Selects a variant's sellingPlanAllocations connection with price adjustments, selling plan
     * and checkout charge per allocation, then goes back to the caller's target for sku, product,
     * image, price, title and quantityAvailable. Every brace opened inside the connection has to
     * be closed before sku is started, or the later fields end up inside an allocation node.
     */
    public void writeSellingPlanAllocations(final ResultVisitorTarget resultVisitorTarget) {
        resultVisitorTarget.startField("sellingPlanAllocations");
        // The argument list (first:250) is written by hand; the set records which argument names
        // were used, so giving first a second time would throw.
        final HashSet set = new HashSet<>();
        // Page size for the connection: at most 250 allocation nodes are requested in one query.
        final Integer first = 250;
        if (!set.add("first")) {
            throw new RuntimeException("Already specified argument first");
        }
        final StringBuilder c = (StringBuilder) resultVisitorTarget.queryBuilder;
        c.append('(');
        c.append("first");
        c.append(':');
        c.append(first);
        c.append(')');
        c.append('{');
        c.append("nodes");
        c.append('{');
        // A second target over the same builder c, so the fields it starts land inside the nodes
        // selection opened just above rather than at the caller's level.
        final ResultVisitorTarget allocation = new ResultVisitorTarget(c);
        allocation.startField("priceAdjustments");
        c.append('{');
        c.append("perDeliveryPrice");
        c.append('{');
        a_2.l(',', '}', "amount", "currencyCode", c);
        QueryAppender.appendPair(',', '{', "unitPrice", "currencyCode", c);
        c.append(',');
        c.append("amount");
        c.append('}');
        c.append(',');
        a_2.l('{', ',', "compareAtPrice", "amount", c);
        c.append("currencyCode");
        c.append('}');
        c.append(',');
        c.append("price");
        QueryAppender.appendPair('{', ',', "amount", "currencyCode", c);
        c.append('}');
        c.append('}');
        // Kind 20 has no case in any switch of this class, so whatever method addSellingPlan calls
        // on this writer runs its default branch.
        allocation.addSellingPlan(new GraphQlQueryWriter(20));
        allocation.startField("checkoutChargeAmount");
        QueryAppender.appendPair('{', ',', "amount", "currencyCode", c);
        // These three braces end checkoutChargeAmount's object, the nodes selection and the
        // connection body, in that order, so the following fields belong to the caller's selection
        // again.
        c.append('}');
        c.append('}');
        c.append('}');
        // From here fields are started on the caller's target, which writes into the same c.
        resultVisitorTarget.startField("sku");
        resultVisitorTarget.startField("product");
        c.append('{');
        // The product selection is limited to title and vendor, started through a target built
        // from 26 over the same builder and closed by hand right after.
        final AbstractQuery product = new ResultVisitorTarget(26, c);
        product.startField("title");
        product.startField("vendor");
        c.append('}');
        resultVisitorTarget.startField("image");
        c.append('{');
        c.append("id");
        c.append(',');
        c.append("url");
        c.append('}');
        // The price object is opened here with currencyCode; the helper call that follows writes
        // the rest of it.
        resultVisitorTarget.startField("price");
        c.append('{');
        c.append("currencyCode");
        a_2.w(c, ',', "amount", '}');
        resultVisitorTarget.startField("title");
        resultVisitorTarget.startField("product");
        c.append('{');
        final AbstractQuery variantProduct = new ResultVisitorTarget(26, c);
        variantProduct.startField("title");
        variantProduct.startField("vendor");
        c.append('}');
        resultVisitorTarget.startField("quantityAvailable");
    }

    @Override
    public void define(final ResultVisitorTarget resultVisitorTarget) {
        // Kind 24 and every other value emit identical text. A change meant for only one of
        // them has to be made in that branch alone.
        switch (this.kind) {
            case 24: {
                // startInlineFragment leaves the fragment body open, so the second brace at the
                // end of this branch closes the Collection fragment after image's own brace.
                resultVisitorTarget.startInlineFragment("Collection");
                final StringBuilder c = (StringBuilder) resultVisitorTarget.queryBuilder;
                // A target built from 9 over the same builder selects title and image inside the
                // fragment; image's {url,id} body is appended by hand.
                final AbstractQuery collection = new ResultVisitorTarget(9, c);
                collection.startField("title");
                collection.startField("image");
                final StringBuilder builder = c.append('{').append("url");
                builder.append(',').append("id").append('}').append('}');
                return;
            }
            default: {
                resultVisitorTarget.startInlineFragment("Collection");
                final StringBuilder c = (StringBuilder) resultVisitorTarget.queryBuilder;
                final AbstractQuery collection = new ResultVisitorTarget(9, c);
                collection.startField("title");
                collection.startField("image");
                final StringBuilder builder = c.append('{').append("url");
                builder.append(',').append("id").append('}').append('}');
                return;
            }
        }
    }

    @Override
    public void write(final QueryStringBuilder queryStringBuilder) {
        // Selects the three price adjustment fragments in a fixed order: percentage, fixed price,
        // fixed amount. Each fragment body is closed here by hand. Kind 16 and the default emit
        // identical text.
        switch (this.kind) {
            case 16: {
                // Each fragment body is left open by startInlineFragment, so the single brace
                // after adjustmentPercentage closes the percentage fragment.
                queryStringBuilder.startInlineFragment("SellingPlanPercentagePriceAdjustment");
                final StringBuilder c = (StringBuilder) queryStringBuilder.queryBuilder;
                c.append("adjustmentPercentage");
                c.append('}');
                queryStringBuilder.startInlineFragment("SellingPlanFixedPriceAdjustment");
                // The fixed price fragment ends with two closing braces, where the percentage
                // fragment needed one, because price is a nested object inside it.
                a_2.l('{', ',', "price", "amount", c);
                c.append("currencyCode");
                c.append('}');
                c.append('}');
                queryStringBuilder.startInlineFragment("SellingPlanFixedAmountPriceAdjustment");
                c.append("adjustmentAmount");
                // adjustmentAmount opens its own brace here; the last brace of this branch ends
                // the fixed amount fragment and leaves adjustmentValue for the caller to close, as
                // render does right after calling write.
                c.append('{');
                a_2.l(',', '}', "amount", "currencyCode", c);
                c.append('}');
                return;
            }
            default: {
                queryStringBuilder.startInlineFragment("SellingPlanPercentagePriceAdjustment");
                final StringBuilder c = (StringBuilder) queryStringBuilder.queryBuilder;
                c.append("adjustmentPercentage");
                c.append('}');
                queryStringBuilder.startInlineFragment("SellingPlanFixedPriceAdjustment");
                a_2.l('{', ',', "price", "amount", c);
                c.append("currencyCode");
                c.append('}');
                c.append('}');
                queryStringBuilder.startInlineFragment("SellingPlanFixedAmountPriceAdjustment");
                c.append("adjustmentAmount");
                c.append('{');
                a_2.l(',', '}', "amount", "currencyCode", c);
                c.append('}');
                return;
            }
        }
    }

    @Override
    public void onResult(final boolean success) {
        // Delegates to onStateChanged, so an instance behaves the same whether it is used as a
        // boolean callback or as a state listener.
        onStateChanged(success);
    }

    @Override
    public void onStateChanged(final boolean state) {
        // Kind 0 posts its task only when state is true. Every other kind posts a different
        // task 150 ms later, whatever state is. Both tasks run on the main thread because the
        // Handler is bound to the main Looper.
        switch (this.kind) {
            case 0: {
                if (state) {
                    // A fresh Handler is built on each call and no reference is kept, so nothing
                    // in this class can remove the posted task later.
                    new Handler(Looper.getMainLooper()).post(new StartupTask(8));
                }
                return;
            }
            default: {
                new Handler(Looper.getMainLooper()).postDelayed(new StartupTask(9), 150L);
                return;
            }
        }
    }

    /**
     * Kind 15 and the default both select the addresses connection, but only the default also
     * adds the default address first. Kind 21 instead selects the customer's id and orders with
     * their totals, discounts, fulfillments and line items.
     */
    @Override
    public void writeCustomers(final ResultVisitorTarget resultVisitorTarget) {
        switch (this.kind) {
            case 15: {
                resultVisitorTarget.startField("addresses");
                final StringBuilder c = (StringBuilder) resultVisitorTarget.queryBuilder;
                final AddressesArguments arguments = new AddressesArguments(resultVisitorTarget, c);
                // The arguments object writes into c, so its output falls between the addresses
                // field name and the opening brace appended next.
                arguments.applyDefaults();
                Arguments.end(arguments);
                c.append('{');
                c.append("edges");
                // The writer's own kind, 23, decides the address field order; the target's kind 14
                // does not select a branch of writeAddressFields.
                c.append('{');
                // Kind 23 has no case in writeAddressFields, so this writer takes the default
                // field order, which ends with phone.
                final AddressQueryWriter addressWriter = new GraphQlQueryWriter(23);
                c.append("node");
                c.append('{');
                addressWriter.writeAddressFields(new ResultVisitorTarget(14, c));
                // The three braces close node, edges and the addresses connection body, in that
                // order.
                c.append('}').append('}').append('}');
                return;
            }
            case 21: {
                resultVisitorTarget.startField("id");
                resultVisitorTarget.startField("orders");
                final StringBuilder c = (StringBuilder) resultVisitorTarget.queryBuilder;
                // The orders argument list is built on c, so reverse and first appear inside the
                // parentheses that Arguments.end closes.
                final Arguments ordersArguments = new OrdersArguments(c, true);
                final Boolean reverse = Boolean.TRUE;
                // reverse:true flips the connection's sort order and first:250 caps the page at
                // 250 orders.
                ordersArguments.startArgument("reverse");
                c.append(reverse);
                final Integer first = 250;
                ordersArguments.startArgument("first");
                c.append(first);
                Arguments.end(ordersArguments);
                QueryAppender.appendPair('{', '{', "edges", "cursor", c);
                c.append(',');
                c.append("node");
                c.append('{');
                // Order fields are started through a plain target over c, so they land inside the
                // node selection opened just above.
                final AbstractQuery order = new ResultVisitorTarget(c);
                order.startField("id");
                order.startField("name");
                order.startField("financialStatus");
                order.startField("fulfillmentStatus");
                // The order of amount and currencyCode differs between these money fields; GraphQL
                // returns fields by name, so the order does not change which keys come back.
                order.startField("originalTotalPrice");
                c.append('{');
                c.append("amount");
                a_2.w(c, ',', "currencyCode", '}');
                order.startField("currentTotalTax");
                c.append('{');
                c.append("currencyCode");
                a_2.w(c, ',', "amount", '}');
                order.startField("currentTotalPrice");
                c.append('{');
                c.append("amount");
                a_2.w(c, ',', "currencyCode", '}');
                order.startField("currentSubtotalPrice");
                c.append('{');
                c.append("currencyCode");
                a_2.w(c, ',', "amount", '}');
                order.startField("canceledAt");
                order.startField("cancelReason");
                order.startField("statusUrl");
                order.startField("discountApplications");
                // discountApplications asks for first:1, so an order with several discount
                // applications returns only the first one.
                final HashSet discountSet = new HashSet<>();
                final Integer discountFirst = 1;
                if (!discountSet.add("first")) {
                    throw new RuntimeException("Already specified argument first");
                }
                c.append('(');
                c.append("first");
                c.append(':');
                c.append(discountFirst);
                c.append(')');
                c.append('{');
                c.append("edges");
                c.append('{');
                // Requesting __typename on each node tells which of the two inline fragments below
                // applied to it.
                a_2.l('{', ',', "node", "__typename", c);
                c.append("... on ");
                c.append("DiscountCodeApplication");
                c.append('{');
                c.append("applicable");
                QueryAppender.appendPair(',', ',', "targetType", "targetSelection", c);
                QueryAppender.appendPair(',', ',', "allocationMethod", "value", c);
                c.append('{');
                // The discount value is split again into a PricingPercentageValue fragment and a
                // MoneyV2 fragment, each body closed by hand after its fields.
                final AbstractQuery codeValue = new ResultVisitorTarget(23, c);
                codeValue.startInlineFragment("PricingPercentageValue");
                c.append("percentage");
                c.append('}');
                codeValue.startInlineFragment("MoneyV2");
                c.append("currencyCode");
                c.append(',');
                c.append("amount");
                c.append('}');
                c.append('}');
                c.append('}');
                c.append(',');
                c.append("... on ");
                c.append("AutomaticDiscountApplication");
                QueryAppender.appendPair('{', ',', "title", "targetType", c);
                QueryAppender.appendPair(',', ',', "targetSelection", "allocationMethod", c);
                c.append(',');
                c.append("value");
                c.append('{');
                final AbstractQuery automaticValue = new ResultVisitorTarget(23, c);
                automaticValue.startInlineFragment("MoneyV2");
                c.append("amount");
                c.append(',');
                c.append("currencyCode");
                c.append('}');
                automaticValue.startInlineFragment("PricingPercentageValue");
                c.append("percentage");
                c.append('}');
                // The closing braces here have to balance everything opened since
                // discountApplications, including braces written by the helper calls; a mismatch
                // moves all following order fields into the wrong selection.
                c.append('}');
                c.append('}');
                c.append('}');
                c.append('}');
                c.append('}');
                order.startField("currencyCode");
                order.startField("customerUrl");
                order.startField("email");
                order.startField("orderNumber");
                order.startField("phone");
                order.startField("processedAt");
                // shippingDiscountAllocations selects only allocatedAmount with its amount and
                // currencyCode, and both objects are closed here.
                order.startField("shippingDiscountAllocations");
                QueryAppender.appendPair('{', '{', "allocatedAmount", "amount", c);
                c.append(',');
                c.append("currencyCode");
                c.append('}');
                c.append('}');
                order.startField("totalPrice");
                c.append('{');
                c.append("amount");
                a_2.w(c, ',', "currencyCode", '}');
                order.startField("totalRefunded");
                c.append('{');
                c.append("amount");
                a_2.w(c, ',', "currencyCode", '}');
                order.startField("totalShippingPrice");
                c.append('{');
                c.append("amount");
                a_2.w(c, ',', "currencyCode", '}');
                order.startField("totalTax");
                c.append('{');
                c.append("amount");
                a_2.w(c, ',', "currencyCode", '}');
                order.startField("subtotalPrice");
                c.append('{');
                c.append("amount");
                a_2.w(c, ',', "currencyCode", '}');
                order.startField("customerLocale");
                // A kind 14 writer selects the shipping address fields; kind 14 uses the same
                // order as kinds 6 and 9 in writeAddressFields, which ends with zip.
                final GraphQlQueryWriter addressWriter = new GraphQlQueryWriter(14);
                order.startField("shippingAddress");
                c.append('{');
                addressWriter.writeAddressFields(new ResultVisitorTarget(14, c));
                c.append('}');
                order.startField("successfulFulfillments");
                final HashSet fulfillmentSet = new HashSet<>();
                // Both successfulFulfillments and its fulfillmentLineItems use first:250, so at
                // most 250 of each come back per order.
                final Integer fulfillmentFirst = 250;
                if (!fulfillmentSet.add("first")) {
                    throw new RuntimeException("Already specified argument first");
                }
                c.append('(');
                c.append("first");
                c.append(':');
                c.append(fulfillmentFirst);
                c.append(')');
                c.append('{');
                c.append("trackingInfo");
                c.append('{');
                a_2.l(',', '}', "url", "number", c);
                c.append(',');
                c.append("trackingCompany");
                c.append(',');
                c.append("fulfillmentLineItems");
                final HashSet lineItemSet = new HashSet<>();
                final Integer lineItemFirst = 250;
                if (!lineItemSet.add("first")) {
                    throw new RuntimeException("Already specified argument first");
                }
                c.append('(');
                c.append("first");
                c.append(':');
                c.append(lineItemFirst);
                c.append(')');
                c.append('{');
                c.append("edges");
                c.append('{');
                a_2.l(',', '{', "cursor", "node", c);
                c.append("quantity");
                c.append(',');
                c.append("lineItem");
                c.append('{');
                final ResultVisitorTarget lineItem = new ResultVisitorTarget(c);
                lineItem.startField("title");
                lineItem.startField("quantity");
                // The variant selection is delegated to addVariant, with an AnalyticsHub built the
                // same way as for the order line items below, so both line item lists select
                // variants alike.
                lineItem.addVariant(new AnalyticsHub(4));
                c.append('}');
                c.append('}');
                c.append('}');
                c.append('}');
                c.append(',');
                c.append("trackingInfo");
                c.append('{');
                a_2.l(',', '}', "url", "number", c);
                c.append('}');
                order.startField("lineItems");
                // lineItems is the last order field; its argument list is built by hand like the
                // others, with at most 250 line items requested.
                final HashSet orderLineItemSet = new HashSet<>();
                final Integer orderLineItemFirst = 250;
                if (!orderLineItemSet.add("first")) {
                    throw new RuntimeException("Already specified argument first");
                }
                c.append('(');
                c.append("first");
                c.append(':');
                c.append(orderLineItemFirst);
                c.append(')');
                c.append('{');
                c.append("edges");
                c.append('{');
                c.append("cursor");
                c.append(',');
                c.append("node");
                c.append('{');
                final ResultVisitorTarget orderLineItem = new ResultVisitorTarget(c);
                orderLineItem.startField("discountedTotalPrice");
                c.append('{');
                c.append("amount");
                c.append(',');
                c.append("currencyCode");
                c.append('}');
                orderLineItem.startField("currentQuantity");
                orderLineItem.startField("originalTotalPrice");
                c.append('{');
                c.append("currencyCode");
                a_2.w(c, ',', "amount", '}');
                orderLineItem.startField("quantity");
                orderLineItem.startField("title");
                orderLineItem.addVariant(new AnalyticsHub(4));
                // Six braces finish the line item node, edges and lineItems, then the order node,
                // its edges and the orders connection.
                c.append('}').append('}').append('}').append('}').append('}').append('}');
                return;
            }
            default: {
                resultVisitorTarget.addDefaultAddress(new ServiceQueryWriter(2));
                resultVisitorTarget.startField("addresses");
                final StringBuilder c = (StringBuilder) resultVisitorTarget.queryBuilder;
                final AddressesArguments arguments = new AddressesArguments(resultVisitorTarget, c);
                arguments.applyDefaults();
                Arguments.end(arguments);
                c.append('{');
                c.append("edges");
                c.append('{');
                // Kind 8 has its own case in writeAddressFields. It selects the same fields in
                // the same order as the default.
                final AddressQueryWriter addressWriter = new GraphQlQueryWriter(8);
                c.append("node");
                c.append('{');
                // The target is built from 14 as in kind 15, but writer kind 8 puts phone last,
                // while kind 23 takes the default branch, which also puts phone last.
                addressWriter.writeAddressFields(new ResultVisitorTarget(14, c));
                c.append('}').append('}').append('}');
                return;
            }
        }
    }

    @Override
    public void writeAddressFields(final ResultVisitorTarget resultVisitorTarget) {
        // Branches differ only in the order of the names they pass, and each returns, so none
        // falls through. Cases 6, 9 and 14 are identical, and case 8 matches the default. Kind 5
        // is the only one that starts address2 before countryCodeV2.
        switch (this.kind) {
            case 5:
                resultVisitorTarget.addIdField();
                resultVisitorTarget.startField("formattedArea");
                resultVisitorTarget.startField("company");
                resultVisitorTarget.startField("address1");
                resultVisitorTarget.startField("address2");
                a_2.x(resultVisitorTarget, "province", "countryCodeV2", "city", "country");
                a_2.x(resultVisitorTarget, "firstName", "lastName", "name", "phone");
                resultVisitorTarget.startField("zip");
                return;
            case 6:
                resultVisitorTarget.addIdField();
                resultVisitorTarget.startField("formattedArea");
                resultVisitorTarget.startField("company");
                resultVisitorTarget.startField("address1");
                resultVisitorTarget.startField("countryCodeV2");
                a_2.x(resultVisitorTarget, "address2", "city", "province", "country");
                a_2.x(resultVisitorTarget, "firstName", "lastName", "name", "phone");
                resultVisitorTarget.startField("zip");
                return;
            case 8:
                resultVisitorTarget.addIdField();
                resultVisitorTarget.startField("formattedArea");
                resultVisitorTarget.startField("company");
                resultVisitorTarget.startField("address1");
                resultVisitorTarget.startField("countryCodeV2");
                a_2.x(resultVisitorTarget, "address2", "city", "province", "country");
                a_2.x(resultVisitorTarget, "zip", "firstName", "lastName", "name");
                resultVisitorTarget.startField("phone");
                return;
            case 9:
                resultVisitorTarget.addIdField();
                resultVisitorTarget.startField("formattedArea");
                resultVisitorTarget.startField("company");
                resultVisitorTarget.startField("address1");
                resultVisitorTarget.startField("countryCodeV2");
                a_2.x(resultVisitorTarget, "address2", "city", "province", "country");
                a_2.x(resultVisitorTarget, "firstName", "lastName", "name", "phone");
                resultVisitorTarget.startField("zip");
                return;
            case 14:
                resultVisitorTarget.addIdField();
                resultVisitorTarget.startField("formattedArea");
                resultVisitorTarget.startField("company");
                resultVisitorTarget.startField("address1");
                resultVisitorTarget.startField("countryCodeV2");
                a_2.x(resultVisitorTarget, "address2", "city", "province", "country");
                a_2.x(resultVisitorTarget, "firstName", "lastName", "name", "phone");
                resultVisitorTarget.startField("zip");
                return;
            default:
                resultVisitorTarget.addIdField();
                resultVisitorTarget.startField("formattedArea");
                resultVisitorTarget.startField("company");
                resultVisitorTarget.startField("address1");
                resultVisitorTarget.startField("countryCodeV2");
                a_2.x(resultVisitorTarget, "address2", "city", "province", "country");
                a_2.x(resultVisitorTarget, "zip", "firstName", "lastName", "name");
                resultVisitorTarget.startField("phone");
                return;
        }
    }

    @Override
    public void writeCart(final ResultVisitorTarget resultVisitorTarget) {
        // The cart is opened here, and a target built from 8 over the same builder is handed to
        // a_2.a between the cart's braces before warnings and userErrors follow.
        resultVisitorTarget.startField("cart");
        final StringBuilder c = (StringBuilder) resultVisitorTarget.queryBuilder;
        c.append('{');
        a_2.a(new ResultVisitorTarget(8, c));
        // Text appended to c follows whatever startField wrote just before, which is how
        // "{code,message,target}" ends up under warnings.
        c.append('}');
        resultVisitorTarget.startField("warnings");
        c.append('{').append("code").append(',').append("message").append(',')
                .append("target").append('}');
        resultVisitorTarget.startField("userErrors");
        // userErrors lists field where warnings lists target; both error lists come after the cart
        // at the caller's level.
        c.append('{').append("code").append(',').append("message").append(',').append("field").append('}');
    }

    /**
     * Kind 17 selects cart and then warnings. Kind 18 selects userErrors, then cart, then
     * warnings, with a different field order inside each. Every other kind selects only the
     * cart.
     */
    @Override
    public void visit(final ResultVisitorTarget resultVisitorTarget) {
        switch (this.kind) {
            case 17: {
                resultVisitorTarget.addCart();
                resultVisitorTarget.startField("warnings");
                ((StringBuilder) resultVisitorTarget.queryBuilder).append('{').append("message").append(',')
                        .append("code").append(',').append("target").append('}');
                return;
            }
            case 18: {
                resultVisitorTarget.startField("userErrors");
                // builder is the StringBuilder that append returns, which is the same object, so
                // the warnings text appended through it later still follows whatever addCart
                // writes.
                final StringBuilder builder = ((StringBuilder) resultVisitorTarget.queryBuilder).append('{')
                        .append("message").append(',').append("code").append(',').append("field").append('}');
                resultVisitorTarget.addCart();
                resultVisitorTarget.startField("warnings");
                builder.append('{').append("target").append(',').append("code").append(',').append("message")
                        .append('}');
                return;
            }
            default:
                resultVisitorTarget.addCart();
                return;
        }
    }

    @Override
    public void writeShopFields(final ShopifyQuery shopifyQuery) {
        switch (this.kind) {
            case 7:
                // Kind 7 selects a node by the id stored in the app settings instead of the
                // shop fields, so it needs those settings to be available when it is called.
                shopifyQuery.addNode(AppUtils.getAppSettings(Realm.getDefaultInstance()).getNodeId(), new AnalyticsHub(3));
                return;
            default: {
                // The default branch selects the shop with only its id and shipsToCountries.
                shopifyQuery.startField("shop");
                ((StringBuilder) shopifyQuery.queryBuilder).append('{').append("id").append(',')
                        .append("shipsToCountries").append('}');
                return;
            }
        }
    }

    /**
     * Both branches select the same selling plan fields. Kind 13 selects id, name and the
     * policies before priceAdjustments and checkoutCharge, and the default selects them after.
     * Each branch balances its own braces, so moving a field means moving its closing braces with
     * it.
     */
    @Override
    public void render(final QueryStringBuilder queryStringBuilder) {
        switch (this.kind) {
            case 13: {
                queryStringBuilder.startField("description");
                queryStringBuilder.startField("recurringDeliveries");
                queryStringBuilder.startField("options");
                final StringBuilder c = (StringBuilder) queryStringBuilder.queryBuilder;
                // options selects value and name, and that object is closed right after.
                QueryAppender.appendPair('{', ',', "value", "name", c);
                c.append('}');
                queryStringBuilder.startField("id");
                queryStringBuilder.startField("name");
                queryStringBuilder.startField("deliveryPolicy");
                c.append('{');
                c.append("__typename");
                c.append(',');
                c.append("... on ");
                c.append("SellingPlanRecurringDeliveryPolicy");
                c.append('{');
                a_2.l(',', '}', "interval", "intervalCount", c);
                c.append('}');
                queryStringBuilder.startField("billingPolicy");
                c.append('{');
                c.append("__typename");
                c.append(',');
                c.append("... on ");
                c.append("SellingPlanRecurringBillingPolicy");
                QueryAppender.appendPair('{', ',', "interval", "intervalCount", c);
                c.append('}');
                c.append('}');
                queryStringBuilder.startField("priceAdjustments");
                c.append('{');
                c.append("orderCount");
                // Kind 16 has its own case in write. Kind 28, used by the default branch,
                // goes to write's default, which emits the same three adjustment fragments.
                final QueryWriter adjustmentWriter = new GraphQlQueryWriter(16);
                c.append(',');
                c.append("adjustmentValue");
                c.append('{');
                // A QueryStringBuilder over c lets write start its fragments inside
                // adjustmentValue, right after __typename.
                final QueryStringBuilder adjustmentValue = new QueryStringBuilder(c);
                adjustmentValue.startField("__typename");
                adjustmentWriter.write(adjustmentValue);
                // These two braces close adjustmentValue and then priceAdjustments; write leaves
                // both of them open.
                c.append('}');
                c.append('}');
                queryStringBuilder.startField("checkoutCharge");
                QueryAppender.appendPair('{', ',', "type", "value", c);
                c.append('{');
                // The charge value is split into a MoneyV2 fragment and a percentage fragment, and
                // each fragment body is closed by hand after its fields.
                final AbstractQuery chargeValue = new ResultVisitorTarget(c);
                chargeValue.startField("__typename");
                chargeValue.startInlineFragment("MoneyV2");
                final StringBuilder chargeBuilder = (StringBuilder) chargeValue.queryBuilder;
                a_2.l(',', '}', "currencyCode", "amount", chargeBuilder);
                chargeValue.startInlineFragment("SellingPlanCheckoutChargePercentageValue");
                chargeBuilder.append("percentage").append('}');
                // These braces close value and then checkoutCharge, which ends kind 13's
                // selection.
                c.append('}').append('}');
                return;
            }
            default: {
                queryStringBuilder.startField("description");
                queryStringBuilder.startField("recurringDeliveries");
                queryStringBuilder.startField("options");
                final StringBuilder c = (StringBuilder) queryStringBuilder.queryBuilder;
                QueryAppender.appendPair('{', ',', "value", "name", c);
                c.append('}');
                queryStringBuilder.startField("priceAdjustments");
                c.append('{');
                c.append("orderCount");
                // Kind 28 has no case in write, so this writer emits the same three adjustment
                // fragments as kind 16.
                final QueryWriter adjustmentWriter = new GraphQlQueryWriter(28);
                c.append(',');
                c.append("adjustmentValue");
                c.append('{');
                final QueryStringBuilder adjustmentValue = new QueryStringBuilder(c);
                adjustmentValue.startField("__typename");
                adjustmentWriter.write(adjustmentValue);
                c.append('}');
                c.append('}');
                queryStringBuilder.startField("checkoutCharge");
                c.append('{');
                c.append("type");
                c.append(',');
                c.append("value");
                c.append('{');
                final AbstractQuery chargeValue = new ResultVisitorTarget(c);
                chargeValue.startField("__typename");
                chargeValue.startInlineFragment("MoneyV2");
                final StringBuilder chargeBuilder = (StringBuilder) chargeValue.queryBuilder;
                a_2.l(',', '}', "currencyCode", "amount", chargeBuilder);
                chargeValue.startInlineFragment("SellingPlanCheckoutChargePercentageValue");
                chargeBuilder.append("percentage").append('}');
                c.append('}');
                c.append('}');
                // In this branch id, name and the two policies come last, after checkoutCharge has
                // been closed.
                queryStringBuilder.startField("id");
                queryStringBuilder.startField("name");
                queryStringBuilder.startField("deliveryPolicy");
                c.append('{');
                c.append("__typename");
                c.append(',');
                c.append("... on ");
                c.append("SellingPlanRecurringDeliveryPolicy");
                QueryAppender.appendPair('{', ',', "interval", "intervalCount", c);
                c.append('}');
                c.append('}');
                queryStringBuilder.startField("billingPolicy");
                QueryAppender.appendPair('{', ',', "__typename", "... on ", c);
                a_2.l('{', ',', "SellingPlanRecurringBillingPolicy", "interval", c);
                c.append("intervalCount").append('}').append('}');
                return;
            }
        }
    }

    /**
     * Selects userErrors, warnings and cart, the reverse of writeCart's order, and warnings lists
     * target first. The cart body is again a target built from 8, handed to a_2.a between braces
     * appended here.
     */
    public void writeCheckoutErrorFields(final ResultVisitorTarget resultVisitorTarget) {
        resultVisitorTarget.startField("userErrors");
        final StringBuilder c = (StringBuilder) resultVisitorTarget.queryBuilder;
        c.append('{');
        c.append("code");
        c.append(',');
        c.append("message");
        c.append(',');
        c.append("field");
        c.append('}');
        resultVisitorTarget.startField("warnings");
        c.append('{');
        c.append("target");
        c.append(',');
        c.append("code");
        c.append(',');
        c.append("message");
        c.append('}');
        resultVisitorTarget.startField("cart");
        c.append('{');
        a_2.a(new ResultVisitorTarget(8, c));
        c.append('}');
    }

    /**
     * Only kind 4 records the error, at info level and together with the error's string form.
     * All other kinds drop it silently.
     */
    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        switch (this.kind) {
            case 4: {
                // The string concatenation calls toString on the error; a null error prints as
                // null instead of throwing.
                Log.i("klaviyo event: ", "error: \n" + volleyError);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onResponse(final Object response) {
        // The cast comes before the switch, so any response that is not a JSONObject throws
        // ClassCastException even for kind 3.
        final JSONObject json = (JSONObject) response;
        switch (kind) {
            // Kind 3 accepts the response and does nothing with it.
            case 3:
                break;
            default:
                // Stores the access token from the response; a missing token is ignored.
                try {
                    // A token that is present is passed on as a string and handed to
                    // RequestService.saveAccessToken.
                    RequestService.saveAccessToken(json.getString("accessToken"));
                    break;
                } catch (JSONException e) {
                    break;
                }
        }
    }
}

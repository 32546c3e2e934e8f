/*
 * Defines a cartLinesAdd mutation on the app-wide cart, passing the given lines and letting the
 * writer choose the payload fields.
 */
package com.belrito.base.service;

import app.storefront.CartLineItem;
import app.storefront.MutationQuery;
import app.storefront.MutationQueryDefinition;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.GraphQlQueryWriter;
import graphql.GraphId;

import java.util.ArrayList;

/**
 * The mutation that adds lines (with their selling plans) to the customer's cart: cartLinesAdd on
 * the app's cart, its payload fields from the writer.
 */
public final class SellingPlanRequestBuilder implements MutationQueryDefinition {
    private final ArrayList<CartLineItem> lines;
    private final GraphQlQueryWriter payload;

    public SellingPlanRequestBuilder(ArrayList<CartLineItem> lines, GraphQlQueryWriter payload, int kind) {
        this.lines = lines;
        this.payload = payload;
    }

    @Override
    public void define(MutationQuery mutation) {
        // Requires a cart with an id to be set on the application already; with no cart this
        // throws a NullPointerException before anything is sent.
        mutation.cartLinesAdd(new GraphId((String) BelritoApplication.instance.cart.get("id")), lines, payload);
    }
}

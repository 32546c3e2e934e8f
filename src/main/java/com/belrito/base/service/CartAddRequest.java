/*
 * Describes a one-line cart creation for the storefront: the constructor fixes the variant,
 * quantity, optional selling plan and callback, and define writes them into the mutation when the
 * request is built.
 */
package com.belrito.base.service;

import app.storefront.CartLineItem;
import app.storefront.MutationQuery;
import app.storefront.MutationQueryDefinition;
import com.belrito.base.activity.GraphQlQueryWriter;
import graphql.GraphId;
import querysupport.GraphQlValueFactory;

import java.util.Collections;

/**
 * A cart to create holding one line: the variant, its quantity and (when not null) its selling plan;
 * callback hears how it went. As a mutation it is cartCreate, with the user errors, the cart and the
 * warnings in its payload.
 */
public final class CartAddRequest implements MutationQueryDefinition {
    public final String variantId;
    public final int quantity;
    public final String sellingPlanId;
    public final ResultCallback callback;

    public CartAddRequest(String variantId, int quantity, String sellingPlanId, ResultCallback callback) {
        this.variantId = variantId;
        this.quantity = quantity;
        this.sellingPlanId = sellingPlanId;
        this.callback = callback;
    }

    @Override
    public void define(MutationQuery mutation) {
        CartLineItem line = new CartLineItem(new GraphId(variantId));
        line.quantity = GraphQlValueFactory.of(quantity);
        // Only a non-null plan is set; otherwise the line's selling plan is left as the line was
        // made.
        if (sellingPlanId != null) {
            line.sellingPlanId = GraphQlValueFactory.of(new GraphId(sellingPlanId));
        }
        // The line goes in as a one-element list, so the new cart starts with exactly this
        // variant.
        mutation.cartCreate(Collections.singletonList(line), new GraphQlQueryWriter(18));
    }
}

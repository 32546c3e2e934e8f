/*
 * Writes the productRecommendations field straight into the query's StringBuilder: the argument is
 * quoted by writeString, and two ResultVisitorTargets sharing that builder add the id, typename
 * and product fields.
 */
package com.belrito.base.service;

import app.storefront.ResultVisitorTarget;
import app.storefront.ShopifyQuery;
import com.google.gson.internal.bind.AnalyticsHub;
import graph.QueryBuilder;
import graphql.GraphId;
import querysupport.BuilderBase;

/**
 * The storefront query for a product's recommendations:
 * productRecommendations(productId:"..."){id,__typename,... on Product{...}}, the product fields of
 * AnalyticsHub.defineProduct.
 */
public final class RecommendationsQueryBuilder implements QueryBuilder {
    public final GraphId productId;
    public final int kind;

    public RecommendationsQueryBuilder(GraphId productId, int kind) {
        this.productId = productId;
        this.kind = kind;
    }

    @Override
    public void onRequest(ShopifyQuery query) {
        query.startField("productRecommendations");
        StringBuilder builder = (StringBuilder) query.queryBuilder;
        builder.append("(productId:");
        // The GraphId's string form is written as an escaped GraphQL string.
        BuilderBase.writeString(builder, productId.toString());
        builder.append("){");
        ResultVisitorTarget node = new ResultVisitorTarget(builder);
        node.startField("id");
        node.startField("__typename");
        node.startInlineFragment("Product");
        new AnalyticsHub(3).defineProduct(new ResultVisitorTarget(26, builder));
        // These two braces close the open fragment and the selection opened after the argument;
        // fields added above must keep the braces balanced.
        builder.append('}');
        builder.append('}');
    }
}

/*
 * Writes one storefront query field into the query's text buffer, picking the field by kind. The
 * value goes through BuilderBase.writeString as the field's single argument and a fixed selection
 * set follows, so the text depends only on value and kind.
 */
package androidx.constraintlayout.core.state;

import app.storefront.ShopifyQuery;
import graph.QueryBuilder;
import querysupport.BuilderBase;

/**
 * A storefront query definition from one value: kind 14, the customer with that
 * access token (customer(customerAccessToken:"..."){id,email,firstName,lastName,phone}); kind 15,
 * the page with that handle (page(handle:"..."){id,handle,title,body}).
 */
public final class a_2 implements QueryBuilder {
    public final String value;
    public final int kind;

    public a_2(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onRequest(ShopifyQuery query) {
        // The query's builder must be a StringBuilder; any other type throws ClassCastException
        // here.
        StringBuilder builder = (StringBuilder) query.queryBuilder;
        switch (kind) {
            case 14:
                query.startField("customer");
                builder.append("(customerAccessToken:");
                BuilderBase.writeString(builder, value);
                builder.append("){id,email,firstName,lastName,phone}");
                return;
            // Every kind other than 14, not just 15, builds the page query.
            default:
                query.startField("page");
                builder.append("(handle:");
                BuilderBase.writeString(builder, value);
                builder.append("){id,handle,title,body}");
                return;
        }
    }
}

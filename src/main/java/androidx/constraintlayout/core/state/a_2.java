package androidx.constraintlayout.core.state;

import app.storefront.ShopifyQuery;
import graph.QueryBuilder;
import querysupport.BuilderBase;

/**
 * A storefront query definition from one value (obfuscated name): kind 15, the page with that
 * handle (page(handle:"..."){id,handle,title}).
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
        query.startField("page");
        StringBuilder builder = (StringBuilder) query.queryBuilder;
        builder.append("(handle:");
        BuilderBase.writeString(builder, value);
        builder.append("){id,handle,title}");
    }
}

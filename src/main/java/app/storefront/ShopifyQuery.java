/*
 * Writes the node and nodes root fields of a storefront GraphQL query straight into one shared
 * StringBuilder. Each field gets its argument list and a selection that always opens with id and
 * __typename. The rest of the selection comes from the caller: AnalyticsHub.defineProduct inside a
 * Product fragment for addNode, or a QueryDefinition for withNodes. Both methods append in place,
 * so call them only where a root field may go.
 */
package app.storefront;

import com.google.gson.internal.bind.AnalyticsHub;

import java.util.List;

import querybuilder.AbstractQuery;

/**
 * The root selection of a storefront query: node and nodes by id, and the fields callers add.
 */
public final class ShopifyQuery extends AbstractQuery {
    public ShopifyQuery(StringBuilder builder) {
        super(builder);
    }

    /** node(id:"..."){id,__typename,... on Product{...}}, the product fields of AnalyticsHub.defineProduct. */
    public void addNode(String id, AnalyticsHub definition) {
        startField("node");
        // The superclass holds the builder given to the only constructor, so this cast yields that
        // same StringBuilder.
        StringBuilder builder = (StringBuilder) queryBuilder;
        builder.append("(id:");
        writeString(builder, id);
        builder.append("){");
        // This target writes into the same builder, so id and __typename land inside the brace
        // just opened.
        ResultVisitorTarget node = new ResultVisitorTarget(builder);
        node.startField("id");
        node.startField("__typename");
        node.startInlineFragment("Product");
        definition.defineProduct(new ResultVisitorTarget(26, builder));
        // The first brace closes the Product fragment and the second closes the node's selection.
        builder.append('}');
        builder.append('}');
    }

    /** nodes(ids:[...]){id,__typename,...}, the rest from the definition. */
    public void withNodes(List<?> ids, QueryDefinition definition) {
        startField("nodes");
        StringBuilder builder = (StringBuilder) queryBuilder;
        builder.append("(ids:[");
        // Empty before the first id and a comma after it, so two ids come out as first,second with
        // no trailing comma, and an empty list leaves ids:[].
        String separator = "";
        for (Object id : ids) {
            builder.append(separator);
            // String.valueOf turns any id into text, and a null id into "null".
            writeString(builder, String.valueOf(id));
            separator = ",";
        }
        builder.append("]){");
        ResultVisitorTarget node = new ResultVisitorTarget(builder);
        node.startField("id");
        node.startField("__typename");
        definition.define(node);
        builder.append('}');
    }
}

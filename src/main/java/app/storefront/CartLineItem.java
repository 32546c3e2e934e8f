/*
 * Holds one cart line and writes it as a GraphQL input-object literal into the caller's
 * StringBuilder. MutationQuery.appendLines calls appendTo once for each line.
 */
package app.storefront;

import graphql.GraphId;

import querysupport.BuilderBase;
import querysupport.GraphQlValueFactory;

/**
 * One line for a cart mutation (a CartLineInput): the variant, and the quantity and selling plan
 * once they are set.
 */
public final class CartLineItem {
    public final GraphId merchandiseId;
    /**
     * Starts unset, so appendTo leaves quantity out until a value is set.
     */
    public GraphQlValueFactory quantity = GraphQlValueFactory.create();
    public GraphQlValueFactory sellingPlanId = GraphQlValueFactory.create();

    public CartLineItem(GraphId merchandiseId) {
        this.merchandiseId = merchandiseId;
    }

    /** Writes {merchandiseId:"...",quantity:2,sellingPlanId:"..."}, leaving out what is not set. */
    public void appendTo(StringBuilder builder) {
        builder.append("{merchandiseId:");
        BuilderBase.writeString(builder, merchandiseId.toString());
        // Only set fields are written, e.g. {merchandiseId:"...",quantity:2} when quantity is set
        // and no selling plan is.
        if (quantity.isSet) {
            builder.append(",quantity:").append(quantity.value);
        }
        if (sellingPlanId.isSet) {
            builder.append(",sellingPlanId:");
            // A selling plan that is set to null is written as the literal null, which differs
            // from leaving the field out.
            if (sellingPlanId.value == null) {
                builder.append("null");
            } else {
                BuilderBase.writeString(builder, sellingPlanId.value.toString());
            }
        }
        builder.append('}');
    }
}

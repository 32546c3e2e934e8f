/*
 * Appends field selections to storefront query builders as plain text. Each method writes field
 * names through the target and then appends nested braces straight onto the same StringBuilder, so
 * each sub-selection must follow its field immediately. visit nests the default address by
 * wrapping a fresh target over the shared builder. defineVariant adds money, option and image
 * sub-selections, and defineImage adds only size and alt text. defineSellingPlan selects each
 * price-adjustment union member through inline fragments.
 */
package com.belrito.base.service;

import app.storefront.ImageSelection;
import app.storefront.QueryStringBuilder;
import app.storefront.QueryVisitor;
import app.storefront.ResultVisitorTarget;

/**
 * The fields the app selects on nested storefront objects; the kind says which object: 4 a
 * customer's default address, 14 a product variant, 17 an image, 18 a selling plan.
 */
public final class SelectionHelper implements QueryVisitor {
    private final int kind;

    public SelectionHelper(int kind) {
        this.kind = kind;
    }

    /** Kind 4: the customer's default address. */
    @Override
    public void visit(ResultVisitorTarget target) {
        target.addField("defaultAddress");
        // The cast assumes the target was built over a StringBuilder; anything else throws
        // ClassCastException.
        StringBuilder builder = (StringBuilder) target.builder;
        builder.append('{');
        // A second target over the same builder writes the address fields inside the brace just
        // opened.
        ResultVisitorTarget address = new ResultVisitorTarget(builder);
        for (String field : new String[] {"id", "firstName", "lastName", "address1", "address2", "city", "province", "country", "zip", "phone"}) {
            address.addField(field);
        }
        builder.append('}');
    }

    public void defineVariant(ResultVisitorTarget target) {
        StringBuilder builder = (StringBuilder) target.builder;
        for (String field : new String[] {"id", "title", "sku", "availableForSale", "quantityAvailable"}) {
            target.addField(field);
        }
        target.addField("price");
        builder.append("{amount,currencyCode}");
        target.addField("compareAtPrice");
        builder.append("{amount,currencyCode}");
        target.addField("selectedOptions");
        builder.append("{name,value}");
        target.addField("image");
        builder.append("{url}");
    }

    public void defineImage(ImageSelection image) {
        image.addField("altText");
        image.addField("width");
        image.addField("height");
    }

    public void defineSellingPlan(QueryStringBuilder plan) {
        StringBuilder builder = (StringBuilder) plan.queryBuilder;
        for (String field : new String[] {"id", "name", "description", "recurringDeliveries"}) {
            plan.addField(field);
        }
        plan.addField("options");
        builder.append("{name,value}");
        plan.addField("priceAdjustments");
        // __typename lets the response reader tell which of the three adjustment kinds came back.
        builder.append("{adjustmentValue{__typename,...on SellingPlanPercentagePriceAdjustment{adjustmentPercentage},"
                + "...on SellingPlanFixedAmountPriceAdjustment{adjustmentAmount{amount,currencyCode}},"
                + "...on SellingPlanFixedPriceAdjustment{price{amount,currencyCode}}}}");
    }
}

/*
 * Writes a nested selection into a storefront query. Kind 8 opens a Page inline fragment and
 * writes the page's fields; every other kind writes a mailing address's fields directly on the
 * given target.
 */
package com.belrito.base.service;

import app.storefront.QueryDefinition;
import app.storefront.ResultVisitorTarget;

/**
 * Writes a nested selection; the kind picks which: 8 the page fields of a node, any other (2) the
 * fields of a customer's default address.
 */
public final class ServiceQueryWriter implements QueryDefinition {
    private final int kind;

    public ServiceQueryWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public void define(ResultVisitorTarget query) {
        switch (kind) {
            case 8: {
                query.startInlineFragment("Page");
                StringBuilder builder = (StringBuilder) query.queryBuilder;
                // A second target over the shared builder writes the page fields into the same
                // text, and the brace appended after the loop closes the fragment.
                ResultVisitorTarget page = new ResultVisitorTarget(builder);
                for (String field : new String[] {"id", "handle", "title", "body", "bodySummary", "onlineStoreUrl", "createdAt", "updatedAt"}) {
                    page.startField(field);
                }
                builder.append('}');
                return;
            }
            default:
                for (String field : new String[] {"id", "firstName", "lastName", "company", "address1", "address2", "city", "province", "country", "countryCodeV2", "zip", "phone"}) {
                    query.startField(field);
                }
                return;
        }
    }
}

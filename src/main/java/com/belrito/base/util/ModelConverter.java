package com.belrito.base.util;

import com.belrito.base.model.Product;

import graphql.ResponseObject;
import io.realm.RealmList;

import java.util.List;

/**
 * Turns the storefront's objects into the app's local models.
 */
public final class ModelConverter {
    private ModelConverter() {
    }

    /**
     * The local products for storefront products: id (as productId too), title, handle, type and
     * the lowest variant price.
     */
    public static RealmList<Product> toRealmList(List<?> products) {
        RealmList<Product> list = new RealmList<>();
        for (Object item : products) {
            app.storefront.Product node = (app.storefront.Product) item;
            Product product = new Product();
            product.setId(node.getId().toString());
            product.setProductId(node.getId().toString());
            product.setTitle((String) node.get("title"));
            product.setHandle((String) node.get("handle"));
            product.setProductType((String) node.get("productType"));
            product.setVendorName((String) node.fields.get("vendor"));
            product.setAvailable(Boolean.TRUE.equals(node.fields.get("availableForSale")));
            ResponseObject compareAtRange = (ResponseObject) node.fields.get("compareAtPriceRange");
            if (compareAtRange != null && compareAtRange.fields.get("minVariantPrice") != null) {
                product.setComparePrice((String) ((ResponseObject) compareAtRange.get("minVariantPrice")).get("amount"));
            }
            ResponseObject image = (ResponseObject) node.fields.get("featuredImage");
            if (image != null) {
                product.setImageUrl((String) image.get("url"));
            }
            ResponseObject priceRange = (ResponseObject) node.get("priceRange");
            if (priceRange != null) {
                product.setPrice((String) ((ResponseObject) priceRange.get("minVariantPrice")).get("amount"));
            }
            list.add(product);
        }
        return list;
    }
}

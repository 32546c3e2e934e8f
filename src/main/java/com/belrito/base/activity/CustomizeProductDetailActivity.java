/*
 * Holds the state of the customisation screen. loadVariant looks up the product and a variant in
 * the default Realm by Shopify global ids, and it stores the variant at the design item's
 * position. applyOptions records option names by position. showProduct and showVariant keep what
 * the store sent back. Each call replaces what was at its key, and there is no merging.
 */
package com.belrito.base.activity;

import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;

import com.belrito.base.model.Product;
import com.belrito.base.model.ProductVariant;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * The screen where a product is customised before it goes to the basket. Each item of the design
 * sits at a position and gets a variant of the product, or the option names it was given.
 */
public final class CustomizeProductDetailActivity extends AppCompatActivity {
    /** The customised product, once stored or fetched. */
    public Product product;
    /** The customisation requests still running; at 0 the product is ready. */
    public int pendingCount;
    /** The variant picked for each item of the design, by the item's position. */
    public final SparseArray<ProductVariant> itemVariants = new SparseArray<>();
    /** The option names set on each item of the design, by the item's position. */
    public final SparseArray<ArrayList<?>> itemOptions = new SparseArray<>();
    /** The variant the store matched to the options asked for last. */
    public ProductVariant matchedVariant;

    /** Puts the stored variant (by its numeric id) of the stored product at the item's position. */
    public void loadVariant(int position, long variantId, long productId) {
        Realm realm = Realm.getDefaultInstance();
        product = realm.where(Product.class).equalTo("id", "gid://shopify/Product/" + productId).findFirst();
        // SparseArray.put replaces any variant already at that position, and a variant that is not
        // stored is put in as null.
        itemVariants.put(position, realm.where(ProductVariant.class).equalTo("id", "gid://shopify/ProductVariant/" + variantId).findFirst());
    }

    /** Sets the option names of the item at the position. */
    public void applyOptions(int position, ArrayList<?> attrNames) {
        // The list is kept as given, not copied, so later changes to it show here.
        itemOptions.put(position, attrNames);
    }

    /** The product as the store sent it (null when it could not be fetched). */
    public void showProduct(Product product) {
        this.product = product;
    }

    /** The variant the store matched to the options (null when none matched). */
    public void showVariant(ProductVariant variant) {
        matchedVariant = variant;
    }
}

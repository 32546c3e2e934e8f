package com.belrito.base.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The basket's list; below the items, a row of featured products.
 */
public final class CommonBasketAdapter {
    /** The basket screen the list is in. */
    public Context context;
    /** Whether the featured products have arrived. */
    public boolean featuredLoaded;
    /** The featured products shown. */
    public List<?> featuredProducts;

    /** Shows the featured products in their row's view, which is hidden while there are none. */
    public void bindFeaturedProducts(List<?> products, View view) {
        featuredProducts = products;
        view.setVisibility(products.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The row of featured products. */
    public static final class FeaturedProductHolder extends RecyclerView.ViewHolder {
        public FeaturedProductHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

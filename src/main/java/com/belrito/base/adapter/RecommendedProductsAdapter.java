/*
 * Fills a horizontal product row from a list it shares with the caller. Each cell loads the
 * product image centre-cropped, with the no-product icon while loading and on failure, and shows
 * the title and formatted price. A tap gathers the ids of all products in the row and opens the
 * product screen at the tapped position, tagged "recommended".
 */
package com.belrito.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.R;
import com.belrito.base.model.Product;
import com.belrito.base.util.AppUtils;
import com.belrito.base.view.BelritoTextView;

import imageloader.ImageLoaders;

import java.util.ArrayList;

/**
 * A horizontal row of products on the product screen (recommended, recently viewed): image, title
 * and price; a tap opens the product.
 */
public final class RecommendedProductsAdapter extends RecyclerView.Adapter<RecommendedProductsAdapter.RecommendedProductHolder> {
    public final Context context;
    /**
     * Held as given, not copied; a change to it needs a notify call to show.
     */
    public final ArrayList<Product> items;
    /** Set when a product shown here is no longer stored locally. */
    public boolean hasMissingProducts;

    public RecommendedProductsAdapter(Context context, ArrayList<Product> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecommendedProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecommendedProductHolder(LayoutInflater.from(context).inflate(R.layout.item_recommended_product, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendedProductHolder holder, int position) {
        Product product = items.get(position);
        holder.titleView.setText(product.getTitle());
        // Price and compare price go to formatPrice with the other two arguments null.
        holder.priceView.setText(AppUtils.formatPrice(product.getPrice(), product.getComparePrice(), null, null));
        imagerequest.ImageRequest request = ImageLoaders.instance.from(context).load(product.getImageUrl());
        request.placeholderResId = R.drawable.no_product_icon;
        request.errorResId = R.drawable.no_product_icon;
        request.centerCrop();
        request.into(holder.imageView);
        holder.itemView.setOnClickListener(view -> {
            // The ids are read at tap time, in row order, so three products give a three-id array
            // matching the list as it is then.
            String[] ids = new String[items.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = items.get(i).getId();
            }
            // getAdapterPosition gives the holder's current position, which can differ from the
            // bound position once the list has changed.
            AppUtils.openProductDetail(context, product, holder.getAdapterPosition(), ids, "recommended");
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One product cell. */
    public static final class RecommendedProductHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final BelritoTextView titleView;
        final BelritoTextView priceView;
        public final RecommendedProductsAdapter adapter;

        RecommendedProductHolder(View itemView, RecommendedProductsAdapter adapter) {
            super(itemView);
            // The holder keeps a reference to its adapter.
            this.adapter = adapter;
            imageView = itemView.findViewById(R.id.recommendedItemImage);
            titleView = itemView.findViewById(R.id.recommendedItemTitle);
            priceView = itemView.findViewById(R.id.recommendedItemPrice);
        }
    }
}

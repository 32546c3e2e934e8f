/*
 * Shows a list of ProductReview objects as bare text rows, one per review, reading the list as
 * given.
 */
package com.belrito.base.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import io.swagger.client.model.ProductReview;

/**
 * The rows of a product's reviews: each row shows the review's helpful and not-helpful votes.
 */
public final class ReviewListAdapter extends RecyclerView.Adapter<ReviewListAdapter.ReviewHolder> {
    public final Context context;
    public final List<ProductReview> reviews;

    public ReviewListAdapter(Context context, List<ProductReview> reviews) {
        this.context = context;
        // Not copied, so the caller's changes show after a notify call.
        this.reviews = reviews;
    }

    @NonNull
    @Override
    public ReviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are plain TextViews built with the adapter's context, with no layout inflated.
        return new ReviewHolder(new TextView(context));
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewHolder holder, int position) {
        ProductReview review = reviews.get(position);
        ((TextView) holder.itemView).setText(review.k() + " / " + review.j());
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    /** One review's row. */
    public static final class ReviewHolder extends RecyclerView.ViewHolder {
        public ReviewHolder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}

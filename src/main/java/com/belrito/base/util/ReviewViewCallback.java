/*
 * Bridges a review summary request to the product detail screen. On success the summary is read
 * from the first result slot. On the main thread, the activity's shopSettings is then replaced
 * with the review count and average rating before the rating row task runs. Both steps sit in one
 * posted block, so that order always holds.
 */
package com.belrito.base.util;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.TaskRunnable2;
import com.belrito.base.model.ShopSettings;
import com.belrito.base.service.ResultCallback;
import com.belrito.theme3.activity.Theme3ProductDetailActivity;

import io.swagger.client.model.ReviewSummaryDto;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Shows a product's review summary on its screen once it arrives: the screen keeps the summary and
 * the rating row shows the count and the stars (TaskRunnable2 kind 7), on the main thread. A
 * failed request leaves the row as it was.
 */
public final class ReviewViewCallback implements ResultCallback {
    public final Theme3ProductDetailActivity activity;
    public final LinearLayout ratingLayout;
    public final TextView countView;
    public final MaterialRatingBar ratingBar;
    public final int mode;

    public ReviewViewCallback(Theme3ProductDetailActivity activity, LinearLayout ratingLayout, TextView countView,
            MaterialRatingBar ratingBar, int mode) {
        this.activity = activity;
        this.ratingLayout = ratingLayout;
        this.countView = countView;
        this.ratingBar = ratingBar;
        this.mode = mode;
    }

    @Override
    public void onResult(Object[] result, boolean success) {
        if (!success) {
            return;
        }
        // result[0] must be a ReviewSummaryDto. The cast happens before posting, so a wrong type
        // throws in the calling thread rather than on the main thread.
        ReviewSummaryDto summary = (ReviewSummaryDto) result[0];
        // Both steps run inside one runOnUiThread block because they touch the activity and its
        // views.
        activity.runOnUiThread(() -> {
            activity.shopSettings = new ShopSettings(summary.reviewCount, summary.averageRating);
            new TaskRunnable2(activity, ratingLayout, countView, ratingBar, 7).run();
        });
    }
}

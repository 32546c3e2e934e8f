/*
 * Opens the review list for the product shown by the detail activity when its review summary is
 * tapped.
 */
package productdetail;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CommonCreateReviewListActivity;
import com.belrito.theme3.activity.Theme3ProductDetailActivity;

/**
 * A tap on the product screen's review summary: opens the product's reviews (extra "productId").
 */
public final class DetailClickListener implements View.OnClickListener {
    public final Theme3ProductDetailActivity activity;
    public final int mode;

    public DetailClickListener(Theme3ProductDetailActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CommonCreateReviewListActivity.class);
        // The id is read from the activity at tap time, so it matches the product shown then, not
        // when the listener was made.
        intent.putExtra("productId", activity.productId);
        activity.startActivity(intent);
    }
}

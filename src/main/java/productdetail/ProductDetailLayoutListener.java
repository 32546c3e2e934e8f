/*
 * After each layout pass, copies the add-to-cart bar's height into the scroll view's bottom
 * padding, so the last content can scroll out from under the bar. It works only on the activity's
 * views and runs once registered as a global layout listener.
 */
package productdetail;

import android.view.ViewTreeObserver;

import com.belrito.theme3.activity.Theme3ProductDetailActivity;

/**
 * Keeps the product screen's content clear of its add-to-cart bar: after each layout the scroll
 * view's bottom padding is the bar's height.
 */
public final class ProductDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Theme3ProductDetailActivity activity;

    public ProductDetailLayoutListener(Theme3ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Only VISIBLE counts: a bar 120 px high gives 120, and an INVISIBLE or GONE one gives 0.
        int height = activity.addToCartRootLayout.getVisibility() == android.view.View.VISIBLE
                ? activity.addToCartRootLayout.getHeight() : 0;
        // Writing only on a change means a repeat layout with the same bar leaves the padding
        // alone.
        if (activity.detailScroll.getPaddingBottom() != height) {
            activity.detailScroll.setPadding(activity.detailScroll.getPaddingLeft(), activity.detailScroll.getPaddingTop(),
                    activity.detailScroll.getPaddingRight(), height);
        }
    }
}

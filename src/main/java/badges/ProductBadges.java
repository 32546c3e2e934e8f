/*
 * Adds a tagged sale badge view over a product's image when the product has a compare-at price.
 * When asked, it first removes earlier tagged badges, so a recycled cell does not stack them.
 */
package badges;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belrito.R;
import com.belrito.base.model.Product;

/**
 * The badges shown on a product's image: a sale badge when the product has a compare-at price.
 */
public final class ProductBadges {
    /**
     * The tag that marks badge views, so removal only touches badges and never the image itself.
     */
    private static final String BADGE = "productBadge";

    private ProductBadges() {
    }

    /**
     * Puts the product's badges on the image root, at the top start corner, their text scaled by
     * scale. With replace, the badges put there before (for a recycled cell) go first.
     */
    public static void attach(Product product, FrameLayout imageRoot, boolean replace, float scale) {
        if (replace) {
            // Runs from the last child down, so removing a child does not shift the indices still
            // to be visited.
            for (int i = imageRoot.getChildCount() - 1; i >= 0; i--) {
                View child = imageRoot.getChildAt(i);
                if (BADGE.equals(child.getTag())) {
                    imageRoot.removeViewAt(i);
                }
            }
        }
        // isEmpty covers both null and the empty string, so either one means no badge.
        if (!TextUtils.isEmpty(product.getComparePrice())) {
            TextView badge = new TextView(imageRoot.getContext());
            badge.setTag(BADGE);
            badge.setText(R.string.badge_sale);
            badge.setTextColor(imageRoot.getContext().getColor(R.color.badge_sale_text));
            badge.setBackgroundResource(R.drawable.badge_sale_bg);
            // The text size is 11sp times scale: 11sp at scale 1, 16.5sp at scale 1.5.
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11 * scale);
            // Without replace, a second call on the same image adds a second badge.
            imageRoot.addView(badge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        }
    }
}

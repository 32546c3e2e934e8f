package gallery;

import android.widget.FrameLayout;

import badges.ProductBadges;
import com.belrito.base.model.Product;

/**
 * The product screen's image area: the product's badges go on it.
 */
public final class ProductImageLoader {
    private ProductImageLoader() {
    }

    public static void loadImages(Product product, FrameLayout imageRoot, boolean replace, float scale) {
        ProductBadges.attach(product, imageRoot, replace, scale);
    }
}

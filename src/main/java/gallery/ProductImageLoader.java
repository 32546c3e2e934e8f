/*
 * Fills the product screen's image area in one call: it builds the media list, binds a
 * ProductDetailImagePagerAdapter to the image_pager ViewPager, stores that adapter on the hosting
 * Theme3ProductDetailActivity, attaches the page indicator to the pager, and hands the badges to
 * ProductBadges.attach with the replace and scale arguments unchanged.
 */
package gallery;

import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import badges.ProductBadges;
import com.belrito.R;
import com.belrito.base.adapter.ProductDetailImagePagerAdapter;
import com.belrito.base.model.Product;
import com.belrito.theme3.activity.Theme3ProductDetailActivity;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * The product screen's image area: its pager over the product's media (or, without media, its main
 * image), which the screen keeps as its imagePagerAdapter, the page dots under it, and the
 * product's badges.
 */
public final class ProductImageLoader {
    private ProductImageLoader() {
    }

    public static void loadImages(Product product, FrameLayout imageRoot, boolean replace, float scale) {
        List<ProductDetailImagePagerAdapter.Media> media = new ArrayList<>();
        // A null media list is treated as empty, so the main-image fallback below can still apply.
        if (product.getMedia() != null) {
            media.addAll(product.getMedia());
        }
        // The main image is used only when there is no media at all; with neither media nor an
        // image URL, the pager gets an empty list.
        if (media.isEmpty() && product.getImageUrl() != null) {
            media.add(new ProductDetailImagePagerAdapter.Media(product.getImageUrl(), null, false));
        }
        ProductDetailImagePagerAdapter adapter = new ProductDetailImagePagerAdapter(media);
        ViewPager pager = imageRoot.findViewById(R.id.image_pager);
        pager.setAdapter(adapter);
        ((Theme3ProductDetailActivity) imageRoot.getContext()).imagePagerAdapter = adapter;
        ScrollingPagerIndicator indicator = imageRoot.findViewById(R.id.titles);
        indicator.attachToPager(pager);
        ProductBadges.attach(product, imageRoot, replace, scale);
    }
}

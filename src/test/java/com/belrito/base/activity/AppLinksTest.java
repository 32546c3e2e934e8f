package com.belrito.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.MainLooper;
import com.belrito.R;
import com.belrito.theme3.activity.Theme3MainActivity;
import com.belrito.theme3.activity.Theme3ProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Links into the app: a link that the system hands to the app (its manifest's link filter), and the
 * links of a product's description.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLinksTest {

    @Test
    public void aLinkOpensThePreviewOfTheAppItsLaunchUrlNames() {
        ScanActivity scan = openLink("https://belrito.app.link/open?%24deeplink_path=preview%2FSAMPLE-PREVIEW");
        assertEquals("preview/SAMPLE-PREVIEW", BelritoApplication.instance.deepLinkUrl);
        assertEquals(View.GONE, scan.loadingView.getVisibility());
        assertEquals(View.VISIBLE, scan.previewContainer.getVisibility());
        assertEquals("Previewing Sample Store", ((TextView) scan.previewLabel).getText().toString());
        assertTrue(scan.preferences.getBoolean("hasPreview", false));

        // An app the back end doesn't know: the login is refused and no preview shows.
        ScanActivity refused = openLink("https://belrito.app.link/open?%24deeplink_path=preview%2FNO-SUCH-APP");
        assertEquals(View.GONE, refused.loadingView.getVisibility());
        assertEquals(View.GONE, refused.previewContainer.getVisibility());
        assertFalse(refused.preferences.getBoolean("hasPreview", true));
        assertEquals(scan.accessToken, refused.preferences.getString("previewAccessToken", null));
    }

    /** The link as the system hands it to the app: to the screen whose filter takes it. */
    private static ScanActivity openLink(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        String target = BelritoApplication.instance.getPackageManager().resolveActivity(view, 0).activityInfo.name;
        assertEquals(BranchActivity.class.getName(), target);
        BranchActivity branch = Robolectric.buildActivity(BranchActivity.class, view.setClassName(BelritoApplication.instance, target)).setup().get();
        assertTrue(branch.isFinishing());
        return Robolectric.buildActivity(ScanActivity.class, shadowOf(branch).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aDescriptionsLinksOpenTheCollectionTheCatalogueTheProductTheSearchOrTheBrowser() {
        // The wrap dress, opened from its cell in the home's Sale list.
        Activity home = Robolectric.buildActivity(Theme3MainActivity.class).setup().get();
        MainLooper.idle();
        ListView menu = home.findViewById(R.id.listview);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View row = menu.getAdapter().getView(i, null, menu);
            if ("Sale".equals(((TextView) row.findViewById(R.id.menuTitleTv)).getText().toString())) {
                menu.performItemClick(row, i, i);
            }
        }
        MainLooper.idleAdvancingClock();
        RecyclerView cells = home.findViewById(R.id.categoryProductsRv);
        cells.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        cells.layout(0, 0, 720, 1200);
        cells.findViewHolderForAdapterPosition(0).itemView.performClick();
        MainLooper.idle();
        Theme3ProductDetailActivity product = Robolectric.buildActivity(Theme3ProductDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        MainLooper.idle();
        assertEquals("Wrap dress", ((TextView) product.findViewById(com.belrito.theme3.R.id.product_name)).getText().toString());

        assertEquals(1, productList(tap(product, "https://sample.store/collections/sale")));
        assertEquals(4, productList(tap(product, "https://sample.store/collections/all")));

        Intent tote = tap(product, "https://sample.store/products/canvas-tote");
        Theme3ProductDetailActivity toteScreen = Robolectric.buildActivity(Theme3ProductDetailActivity.class, tote).setup().get();
        assertEquals("Canvas tote", ((TextView) toteScreen.findViewById(com.belrito.theme3.R.id.product_name)).getText().toString());

        Intent search = tap(product, "https://sample.store/search?q=linen");
        assertEquals(IntegrationSearchFilterActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("linen", search.getStringExtra("query"));

        Intent outside = tap(product, "https://instagram.com/sample.store");
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://instagram.com/sample.store", outside.getDataString());
    }

    /** Taps the link in the product's description: the screen it opens. */
    private static Intent tap(Theme3ProductDetailActivity product, String link) {
        WebView description = product.webView;
        assertTrue(shadowOf(description).getWebViewClient().shouldOverrideUrlLoading(description, new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(link);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return null;
            }
        }));
        MainLooper.idle();
        return shadowOf(product).getNextStartedActivity();
    }

    /** The number of products the category screen that the intent opens lists. */
    private static int productList(Intent opened) {
        assertEquals(CommonCategoryActivity.class.getName(), opened.getComponent().getClassName());
        Activity category = Robolectric.buildActivity(CommonCategoryActivity.class, opened).setup().get();
        MainLooper.idle();
        assertEquals(View.GONE, category.findViewById(R.id.categoryLoadingPb).getVisibility());
        return ((RecyclerView) category.findViewById(R.id.categoryProductsRv)).getAdapter().getItemCount();
    }
}

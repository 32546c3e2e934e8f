/*
 * Drives two kinds of links through Robolectric screens and checks where each lands. A browsable
 * VIEW intent is resolved against the manifest and handed to BranchActivity. The ScanActivity it
 * forwards to is built from the intent it started, so the preview state can be read off its views
 * and preferences. Taps on a product description are fed straight into the WebView's client. The
 * intent the product screen then starts is either built into a category or product screen and
 * inspected, or checked for its component, extras or browser action.
 */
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.ProductCells;
import com.belrito.MainLooper;
import com.belrito.R;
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
        // The path arrives percent-encoded in the query and must reach deepLinkUrl decoded, as
        // preview/SAMPLE-PREVIEW; an accepted preview also sets hasPreview to true in the screen's
        // preferences.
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
        // The refused login must not overwrite the stored token: previewAccessToken still holds
        // the one the first, accepted preview left, so this check depends on the first half of the
        // test having run.
        assertEquals(scan.accessToken, refused.preferences.getString("previewAccessToken", null));
    }

    /** The link as the system hands it to the app: to the screen whose filter takes it. */
    private static ScanActivity openLink(String link) {
        // BROWSABLE is added because that is how a browser hands a link to an app; resolving with
        // flags 0 then picks the screen from the manifest's filters alone, and the assertion below
        // requires that screen to be BranchActivity.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        String target = BelritoApplication.instance.getPackageManager().resolveActivity(view, 0).activityInfo.name;
        assertEquals(BranchActivity.class.getName(), target);
        // The resolved class is set on the intent so Robolectric builds that screen with the same
        // data; BranchActivity must finish at once, and the intent it started is replayed into a
        // real ScanActivity.
        BranchActivity branch = Robolectric.buildActivity(BranchActivity.class, view.setClassName(BelritoApplication.instance, target)).setup().get();
        assertTrue(branch.isFinishing());
        return Robolectric.buildActivity(ScanActivity.class, shadowOf(branch).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aDescriptionsLinksOpenTheCollectionTheCatalogueTheProductTheSearchOrTheBrowser() {
        // The wrap dress, opened from its cell in the home's Sale list.
        Theme3ProductDetailActivity product = ProductCells.open(ProductCells.home(), "Sale", "Wrap dress");
        assertEquals("Wrap dress", ((TextView) product.findViewById(com.belrito.theme3.R.id.product_name)).getText().toString());

        // The sale collection's screen lists 1 product and the all collection lists 4, so a link
        // resolved to the wrong collection shows up as a wrong count.
        assertEquals(1, productList(tap(product, "https://sample.store/collections/sale")));
        assertEquals(4, productList(tap(product, "https://sample.store/collections/all")));

        // A product link opens another product screen; building it from the tapped intent and
        // reading its name checks that the handle canvas-tote resolved to Canvas tote.
        Intent tote = tap(product, "https://sample.store/products/canvas-tote");
        Theme3ProductDetailActivity toteScreen = Robolectric.buildActivity(Theme3ProductDetailActivity.class, tote).setup().get();
        assertEquals("Canvas tote", ((TextView) toteScreen.findViewById(com.belrito.theme3.R.id.product_name)).getText().toString());

        // Search links go to IntegrationSearchFilterActivity, with the q parameter copied into the
        // query extra, here linen.
        Intent search = tap(product, "https://sample.store/search?q=linen");
        assertEquals(IntegrationSearchFilterActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("linen", search.getStringExtra("query"));

        // A host other than the store's falls through to a plain VIEW intent carrying the
        // unchanged URL, for the browser or another app to take.
        Intent outside = tap(product, "https://instagram.com/sample.store");
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://instagram.com/sample.store", outside.getDataString());
    }

    /** Taps the link in the product's description: the screen it opens. */
    private static Intent tap(Theme3ProductDetailActivity product, String link) {
        // Calls the description WebView's client directly with a hand-built request instead of
        // loading a page; assertTrue requires the client to claim the link, since otherwise the
        // WebView would load it itself and no screen would start.
        WebView description = product.webView;
        // The request is a main-frame GET with a user gesture and no redirect, the shape a tap on
        // a link in the page produces.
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
        // Idling lets work the client posted run before the next started activity is read; without
        // it the intent may not be recorded yet and null would come back.
        MainLooper.idle();
        return shadowOf(product).getNextStartedActivity();
    }

    /** The number of products the category screen that the intent opens lists. */
    private static int productList(Intent opened) {
        // Fails first if the link opened some other screen, before a category screen is built from
        // its intent.
        assertEquals(CommonCategoryActivity.class.getName(), opened.getComponent().getClassName());
        Activity category = Robolectric.buildActivity(CommonCategoryActivity.class, opened).setup().get();
        // Idling lets the collection's products load; the spinner must be gone so the count below
        // is the loaded list and not an empty one.
        MainLooper.idle();
        assertEquals(View.GONE, category.findViewById(R.id.categoryLoadingPb).getVisibility());
        return ((RecyclerView) category.findViewById(R.id.categoryProductsRv)).getAdapter().getItemCount();
    }
}

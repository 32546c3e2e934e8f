/*
 * Exercises the product screen's features one test at a time, always reached through the home
 * list: the media gallery and its full-screen video, the recently viewed row, metafield info tabs,
 * the block variant selector, the size guide and writing a review. Screens the product screen
 * starts are built by hand from the intents Robolectric recorded, and their results are handed
 * back with receiveResult. Parts filled from worker threads are awaited with waitUntil. Lists and
 * pagers go through layout first, because they only create child views when laid out. One test
 * swaps the backend data through a system property, and restoreData undoes that after every test.
 */
package com.belrito.theme3.activity;

import static com.belrito.MainLooper.idleAdvancingClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.ProductCells;
import com.belrito.R;
import com.belrito.base.activity.CommonCreateReviewListActivity;
import com.belrito.base.activity.DetailTabDescriptionActivity;
import com.belrito.base.activity.SizeGuideActivity;
import com.belrito.base.activity.VideoFullscreenActivity;
import com.belrito.base.service.AppConfigService;
import com.belrito.base.util.BelritoAlertDialogBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.swagger.client.api.IntegrationEndpointsApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The product screen's parts, each reached as a user reaches it: a category's menu row, a product
 * cell, then the part on the product's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductScreenJobsTest {
    /**
     * The temporary copy of the store data written by the block-selector test; null in every other
     * test.
     */
    private File dataFile;

    @After
    public void restoreData() {
        // Clearing the property sends later tests back to the default data.
        System.clearProperty("backend.data");
        if (dataFile != null) {
            dataFile.delete();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void layout(View view) {
        // A fixed 720 by 1200 size makes pagers and lists create their children; without it,
        // getChildAt returns null.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1200);
    }

    /** Runs the main thread until the condition holds (at most 10 s): pages and summaries come from worker threads. */
    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 100 ms, about 10 seconds, with the condition checked before each
        // round.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idleAdvancingClock();
            Thread.sleep(100);
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void theGalleryPagesThroughTheMediaAndPlaysTheVideoFullScreen() {
        Theme3ProductDetailActivity shirt = ProductCells.open(ProductCells.home(), "New arrivals", "Linen shirt");

        // Two media items, the second of them the video.
        assertEquals(2, shirt.imagePager.getAdapter().getCount());
        assertEquals(shirt.imagePagerAdapter, shirt.imagePager.getAdapter());
        assertEquals(View.VISIBLE, shirt.pagerIndicator.getVisibility());
        layout(shirt.imagePager);
        // Tapping the pager's second child starts the player for a result, with the tapped
        // position as an extra.
        shirt.imagePager.getChildAt(1).performClick();
        Intent video = shadowOf(shirt).getNextStartedActivityForResult().intent;
        assertEquals(1, video.getIntExtra("media_position", -1));

        VideoFullscreenActivity player = Robolectric.buildActivity(VideoFullscreenActivity.class, video).setup().get();
        assertEquals("https://cdn.sample.store/p101.mp4", shadowOf(player.videoView).getVideoURIString());
        player.finish();
        // Hands the player's result back to the shirt screen; on return the pager must be on the
        // video, item 1.
        shadowOf(shirt).receiveResult(video, shadowOf(player).getResultCode(), shadowOf(player).getResultIntent());
        idleAdvancingClock();
        assertEquals(1, shirt.imagePager.getCurrentItem());
    }

    @Test
    public void aViewedProductIsInTheNextProductsRecentlyViewedRow() {
        Activity home = ProductCells.home();
        // Viewing the shirt and leaving it is what puts it in the history.
        ProductCells.open(home, "New arrivals", "Linen shirt").findViewById(R.id.backBtn).performClick();
        Theme3ProductDetailActivity dress = ProductCells.open(home, "New arrivals", "Wrap dress");

        assertEquals(View.VISIBLE, dress.findViewById(R.id.recentlyViewedRecyclerTitle).getVisibility());
        RecyclerView recent = dress.findViewById(R.id.recentlyViewedRecycler);
        // One entry, after one earlier product was viewed.
        assertEquals(1, recent.getAdapter().getItemCount());
    }

    @Test
    public void anInfoTabOpensItsPageFromTheProductsMetafield() throws InterruptedException {
        Theme3ProductDetailActivity shirt = ProductCells.open(ProductCells.home(), "New arrivals", "Linen shirt");
        ViewGroup tabs = shirt.findViewById(R.id.product_info_tabs);
        // The tabs arrive from a worker thread; three are expected once the metafield's tab is
        // added.
        waitUntil(() -> tabs.getChildCount() == 3);

        assertEquals("Shipping", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(2).performClick();
        DetailTabDescriptionActivity tab = Robolectric.buildActivity(DetailTabDescriptionActivity.class,
                shadowOf(shirt).getNextStartedActivity()).setup().get();
        assertEquals("Linen care", tab.titleView.getText().toString());
        // The tab page shows the metafield's HTML exactly as stored.
        assertEquals("<p>Wash linen cold and dry it flat.</p>", shadowOf(tab.webView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void theBlockSelectorsValueRowsChooseTheVariant() throws Exception {
        // Reads the default store data so that a single theme setting can be changed in a copy,
        // leaving the file itself untouched.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/data/sample-store.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        data.getAsJsonObject("backend").getAsJsonObject("themeConfig").addProperty("variantSelectorType", "BLOCK");
        dataFile = File.createTempFile("store", ".json");
        Files.write(dataFile.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // Points the backend at the changed copy; restoreData clears this and deletes the copy.
        System.setProperty("backend.data", dataFile.getPath());
        // Reloads the config so the BLOCK selector applies before the screen opens; the callback's
        // result is ignored.
        AppConfigService.loadAppConfig((result, success) -> { });
        Theme3ProductDetailActivity shirt = ProductCells.open(ProductCells.home(), "New arrivals", "Linen shirt");
        // Gives the main looper 200 ms for the selector's rows to be posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        RecyclerView sizes = shirt.findViewById(R.id.variantInfoRv);
        layout(sizes);

        // Row 1 of the block selector is size M.
        assertEquals("M", ((TextView) sizes.getChildAt(1)).getText().toString());
        sizes.getChildAt(1).performClick();
        assertEquals("gid://shopify/ProductVariant/1011", shirt.selectedVariant.getId());
        // Laid out again so the rebound rows show the new selection.
        layout(sizes);
        assertTrue(sizes.getChildAt(1).isSelected());
        // An available variant keeps the button reading Add to cart.
        assertEquals("Add to cart", text(shirt.getWindow().getDecorView(), R.id.addtoCart));
    }

    @Test
    public void theSizeChartOfTheProductsTypeOpensInTheSizeGuide() {
        Activity home = ProductCells.home();
        // The tote's product type has no size chart, so its row stays hidden.
        assertEquals(View.GONE, ProductCells.open(home, "New arrivals", "Canvas tote").findViewById(R.id.sizeChartLy).getVisibility());
        Theme3ProductDetailActivity shirt = ProductCells.open(home, "New arrivals", "Linen shirt");

        assertEquals("Shirt sizes", text(shirt.getWindow().getDecorView(), R.id.sizeChartTv));
        shirt.findViewById(R.id.sizeChartLy).performClick();
        SizeGuideActivity guide = Robolectric.buildActivity(SizeGuideActivity.class, shadowOf(shirt).getNextStartedActivity()).setup().get();
        assertEquals("Shirt sizes", text(guide.getWindow().getDecorView(), R.id.sizeGuideTitle));
        // The guide loads the chart page for the shirt's type.
        assertEquals("https://sample.store/pages/size-guide-shirts", shadowOf(guide.webView).getLastLoadedUrl());
        guide.findViewById(R.id.sizeGuideBack).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void aReviewWrittenFromTheReviewsIsSentAndThanked() throws InterruptedException {
        Theme3ProductDetailActivity shirt = ProductCells.open(ProductCells.home(), "New arrivals", "Linen shirt");
        // The review count is filled in from a worker thread; (2) means both stored reviews have
        // loaded.
        waitUntil(() -> "(2)".equals(text(shirt.getWindow().getDecorView(), R.id.comment_number)));
        shirt.findViewById(R.id.ratingBarLinearLayoutRB).performClick();
        CommonCreateReviewListActivity review = Robolectric.buildActivity(CommonCreateReviewListActivity.class,
                shadowOf(shirt).getNextStartedActivity()).setup().get();

        review.ratingBar.setRating(4);
        review.reviewText.setText("Soft and cool.");
        review.findViewById(R.id.reviewSend).performClick();
        // Sending finishes off the main thread, and the thank-you dialog is the sign that it has.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BelritoAlertDialogBuilder);
        BelritoAlertDialogBuilder thanks = (BelritoAlertDialogBuilder) ShadowDialog.getLatestDialog();
        assertEquals("THANK YOU", thanks.titleView.getText().toString());
        // SENT_RATINGS keeps the ratings sent for each product id, and the 4 chosen above must be
        // among them.
        assertTrue(IntegrationEndpointsApi.SENT_RATINGS.get("gid://shopify/Product/101").contains(4f));
        thanks.getPositiveButton().performClick();
        assertTrue(review.isFinishing());
    }
}

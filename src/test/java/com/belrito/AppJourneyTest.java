/*
 * Walks the whole app as one user session under Robolectric: the launch intent, a menu category,
 * its product list, the product page, the basket and the checkout sheet, then home again, the
 * account row and a search link. open() builds each next screen from the Intent the previous
 * screen actually recorded, so every step follows what the app itself starts. text() and
 * sizeButton() find views by id or label. idleAdvancingClock after each click lets worker-thread
 * answers and delayed posts land before the assertions. The steps share application state, such as
 * BelritoApplication's cart, so their order matters.
 */
package com.belrito;

import static com.belrito.MainLooper.idleAdvancingClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.adapter.CommonBasketAdapter;
import com.belrito.theme3.activity.Theme3ProductDetailActivity;
import com.shopify.checkoutsheetkit.ShopifyCheckoutSheetKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app as one whole: from the launcher through the screens the app itself opens — a menu
 * entry's product list, its first product cell, the product's page (size, add to cart), the
 * basket, the checkout sheet and back home — then the account entry and a search link.
 */
@RunWith(RobolectricTestRunner.class)
public class AppJourneyTest {

    @Test
    public void fromTheLauncherToACompletedCheckoutAndOn() throws Exception {
        // The launcher is taken from the package manager, so the journey starts at whatever
        // activity the manifest names.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity home = open(launch);
        // One second of main-looper clock lets delayed start-up posts run before the menu is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListView menu = home.findViewById(R.id.listview);
        // Row 1 is built fresh by the adapter rather than read from on-screen children, so the
        // check works without the drawer being laid out.
        assertEquals("New arrivals", text(menu.getAdapter().getView(1, null, menu), R.id.menuTitleTv));

        // Menu: a category entry opens its product list in the home's container.
        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
        idleAdvancingClock();
        assertEquals("New arrivals", text(home.getWindow().getDecorView(), R.id.titleTv));

        // The category's product list, as the storefront's collection pages it; its first cell
        // opens the product.
        RecyclerView list = home.findViewById(R.id.categoryProductsRv);
        // A RecyclerView creates view holders only once it is measured and laid out. Without this
        // fixed 720 by 1200 layout, findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        // Three products are expected from the category's collection page; positions 0 and 2 are
        // then checked as the first and last cells.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, home.findViewById(R.id.categoryLoadingPb).getVisibility());
        assertEquals("Linen shirt", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.itemTitleTv));
        assertEquals("Canvas tote", text(list.findViewHolderForAdapterPosition(2).itemView, R.id.itemTitleTv));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click only records the started Intent on the shadow activity; open() turns that
        // Intent into the product screen.
        Theme3ProductDetailActivity detail = (Theme3ProductDetailActivity) open(shadowOf(home).getNextStartedActivity());
        assertEquals("Linen shirt", text(detail.getWindow().getDecorView(), R.id.product_name));

        // Size M, add to cart: the storefront's cart holds the variant.
        sizeButton(detail, "M").performClick();
        detail.findViewById(R.id.addtoCart).performClick();
        idleAdvancingClock();
        // The variant id is the one expected for size M; finding a cart line for it shows that the
        // add-to-cart click reached the cart.
        assertTrue(BelritoApplication.findCartLine("gid://shopify/ProductVariant/1011") != null);

        // Back home; its basket button opens the basket with the line and the total.
        detail.findViewById(R.id.backBtn).performClick();
        // The back button finishes the product screen, and the journey carries on with the same
        // home instance.
        assertTrue(detail.isFinishing());
        home.findViewById(R.id.cart_button).performClick();
        CommonBasketActivity basket = (CommonBasketActivity) open(shadowOf(home).getNextStartedActivity());
        // The view holder is created and bound by hand because the basket's list is never laid out
        // in this test; position 0 is its only line.
        assertEquals(1, basket.basketAdapter.getItemCount());
        CommonBasketAdapter.LineHolder line = basket.basketAdapter.onCreateViewHolder(new FrameLayout(basket), 0);
        basket.basketAdapter.onBindViewHolder(line, 0);
        assertEquals("Linen shirt - M", text(line.itemView, R.id.basketLineTitle));
        assertEquals("€49.90", text(basket.getWindow().getDecorView(), R.id.basketTotalText));

        // Checkout in the sheet: completed, the basket is cleared; closing it goes home.
        basket.findViewById(R.id.basketCheckoutButton).performClick();
        idleAdvancingClock();
        // The sheet must present the checkoutUrl held in the application's cart map; it is read
        // here before completion sets the cart to null.
        assertEquals(BelritoApplication.instance.cart.get("checkoutUrl"), ShopifyCheckoutSheetKit.getPresentedUrl());
        ShopifyCheckoutSheetKit.complete("gid://shopify/Order/7001");
        idleAdvancingClock();
        assertNull(BelritoApplication.instance.cart);
        assertEquals(0, basket.basketAdapter.getItemCount());
        // Cancelling the now-completed sheet makes the basket start the launcher class again,
        // which is compared by class name only.
        ShopifyCheckoutSheetKit.cancel();
        Intent homeAgain = shadowOf(basket).getNextStartedActivity();
        assertEquals(launch.getComponent().getClassName(), homeAgain.getComponent().getClassName());
        // The store asks for a review after an order: the home opens on the orders.
        assertEquals("review", homeAgain.getStringExtra("from"));
        // home is reassigned to the relaunched screen, so the account row below is tapped on the
        // new instance.
        home = open(homeAgain);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The account entry, logged out: the login screen.
        menu = home.findViewById(R.id.listview);
        HomeMenu.tap(menu, "My account");
        assertEquals("com.belrito.base.activity.CommonLoginActivity",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // A search link, as the product screen resolves one.
        detail.handleUnresolvedLink(Uri.parse("https://sample.store/search?q=shirt"));
        Intent search = shadowOf(detail).getNextStartedActivity();
        assertEquals("shirt", search.getStringExtra("query"));
        assertEquals("IntegrationSearchFilterActivity", open(search).getClass().getSimpleName());
    }

    private static Activity open(Intent intent) throws Exception {
        // Loading the class named by the component lets one helper open any screen. asSubclass
        // throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        idleAdvancingClock();
        // Printing each opened screen leaves a trace of the route in the test output.
        System.out.println("Screen: " + screen.getSimpleName());
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The variant selector's value button with that text. */
    private static View sizeButton(Activity detail, String label) {
        // The selector is expected to be a FrameLayout whose first child is a column of rows. Only
        // LinearLayout rows are searched, and every child of a row is read as a TextView.
        ViewGroup column = (ViewGroup) ((FrameLayout) detail.findViewById(R.id.variant_layout)).getChildAt(0);
        for (int i = 0; i < column.getChildCount(); i++) {
            if (column.getChildAt(i) instanceof LinearLayout) {
                LinearLayout row = (LinearLayout) column.getChildAt(i);
                for (int j = 0; j < row.getChildCount(); j++) {
                    // contentEquals compares the label with the CharSequence directly, so a styled
                    // text matches without toString. The first matching button is returned; when
                    // none matches, an AssertionError names the label.
                    if (label.contentEquals(((TextView) row.getChildAt(j)).getText())) {
                        return row.getChildAt(j);
                    }
                }
            }
        }
        throw new AssertionError("no size " + label);
    }
}

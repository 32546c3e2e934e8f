/*
 * Exercises the basket screen against a GraphQL storefront reached through StorefrontServer,
 * checking both what the screen shows and what the storefront's cart holds. Each test starts from
 * an empty cart, builds one through RequestService.addItemToCart, and opens CommonBasketActivity
 * on it. storefrontCart() asks the storefront for the same cart, so app and server can be
 * compared. Every click or callback is followed by idle(), so the request it posts and the screen
 * update it causes have run before anything is asserted. Later tests cover the route protection
 * line, the checkout sheet's completion, cancel and failure, and a web page's JavaScript bridge
 * into the cart.
 */
package com.belrito.base.activity;

import static com.belrito.MainLooper.idle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.adapter.CommonBasketAdapter;
import com.belrito.base.model.AppConfig;
import com.belrito.base.model.CheckoutSettings;
import com.belrito.base.service.RequestService;
import com.belrito.base.util.AppUtils;
import com.belrito.theme3.activity.Theme3MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.shopify.checkoutsheetkit.ColorScheme;
import com.shopify.checkoutsheetkit.ShopifyCheckoutSheetKit;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import storefront.StorefrontServer;

@RunWith(RobolectricTestRunner.class)
public class BasketCheckoutTest {
    /**
     * storefrontCart() prints each line by these ids' numeric tails, 1010 and 1020; the shirt
     * costs 49.90 and the dress 89.00.
     */
    private static final String SHIRT = "gid://shopify/ProductVariant/1010";
    private static final String DRESS = "gid://shopify/ProductVariant/1020";

    @Before
    public void setUp() {
        // Idling first drains work an earlier test left posted, before the shared application
        // state is reset.
        idle();
        BelritoApplication.instance.themeName = "theme3";
        BelritoApplication.instance.getStoreSettings().currencyCode = "EUR";
        // The cart lives on the application object, so it is reset here or one test's lines would
        // show in the next; the CheckoutSettings row goes into Realm before any basket opens.
        AppUtils.resetCart();
        Realm.getDefaultInstance().copyToRealm(new CheckoutSettings());
    }

    /** A cart on the storefront stand-in holding 2 shirts (49.90) and 1 dress (89.00), then the basket opened on it. */
    private static CommonBasketActivity basket() {
        // Each add is idled so the adds finish in order, and the screen is idled after setup so
        // its own load has filled the list before it is returned; expected totals start at 2 ×
        // 49.90 + 89.00 = 188.80.
        RequestService.addItemToCart((result, success) -> { }, SHIRT, 2);
        idle();
        RequestService.addItemToCart((result, success) -> { }, DRESS, 1);
        idle();
        CommonBasketActivity screen = Robolectric.buildActivity(CommonBasketActivity.class).setup().get();
        idle();
        return screen;
    }

    private static CommonBasketAdapter.LineHolder row(CommonBasketActivity screen, int position) {
        // A fresh holder is created and bound on every call, with a throwaway parent and view type
        // 0, so it always shows the adapter's current data after the cart changed.
        CommonBasketAdapter.LineHolder holder = screen.basketAdapter.onCreateViewHolder(new FrameLayout(screen), 0);
        screen.basketAdapter.onBindViewHolder(holder, position);
        return holder;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The stand-in's own view of the app's cart: each line's variant and quantity, and the total. */
    private static String storefrontCart() throws Exception {
        // Asks the storefront directly for the cart whose id the app holds, up to 50 lines, so
        // assertions can check the server's state and not just what the screen shows.
        String id = (String) BelritoApplication.instance.cart.get("id");
        JsonObject cart = StorefrontServer.execute("{cart(id:\"" + id + "\"){cost{totalAmount{amount}},"
                + "lines(first:50){edges{node{quantity,merchandise{... on ProductVariant{id}}}}}}}").getAsJsonObject("cart");
        StringBuilder lines = new StringBuilder();
        for (com.google.gson.JsonElement edge : cart.getAsJsonObject("lines").getAsJsonArray("edges")) {
            JsonObject node = edge.getAsJsonObject().getAsJsonObject("node");
            String variant = node.getAsJsonObject("merchandise").get("id").getAsString();
            // Each line prints as the variant id's tail after the last slash, an x, the quantity
            // and a space, with the total last: 2 shirts and 1 dress give 1010x2 1020x1 188.80.
            lines.append(variant.substring(variant.lastIndexOf('/') + 1)).append('x').append(node.get("quantity").getAsInt()).append(' ');
        }
        return lines + cart.getAsJsonObject("cost").getAsJsonObject("totalAmount").get("amount").getAsString();
    }

    private static void click(CommonBasketActivity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling after the click lets the request it sends and the screen update it causes finish
        // before the caller asserts.
        idle();
    }

    @Test
    public void basketListsItsLinesWithQuantitiesAndTotals() {
        CommonBasketActivity screen = basket();
        assertEquals(2, screen.basketAdapter.getItemCount());
        CommonBasketAdapter.LineHolder shirt = row(screen, 0);
        assertEquals("Linen shirt - S", text(shirt.itemView, R.id.basketLineTitle));
        assertEquals("2", text(shirt.itemView, R.id.basketLineQuantity));
        // The line price is quantity times unit price, 2 × 49.90 = 99.80; subtotal and total agree
        // at 188.80 while no discount or gift card applies.
        assertEquals("€99.80", text(shirt.itemView, R.id.basketLinePrice));
        assertEquals("1", text(row(screen, 1).itemView, R.id.basketLineQuantity));
        assertEquals("€188.80", text(screen.getWindow().getDecorView(), R.id.basketSubtotalText));
        assertEquals("€188.80", text(screen.getWindow().getDecorView(), R.id.basketTotalText));
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.basketEmptyText).getVisibility());
    }

    @Test
    public void plusMinusAndRemoveChangeTheCartAndTheTotals() throws Exception {
        CommonBasketActivity screen = basket();
        // Plus takes the shirts to 3, so 3 × 49.90 + 89.00 = 238.70 on the server and on screen,
        // and the adapter's loading flag must be cleared once the update is done.
        row(screen, 0).itemView.findViewById(R.id.basketLinePlus).performClick();
        idle();
        assertEquals("1010x3 1020x1 238.70", storefrontCart());
        assertEquals("€238.70", text(screen.getWindow().getDecorView(), R.id.basketTotalText));
        assertFalse(screen.basketAdapter.loading);

        // Minus on the dress at quantity 1 removes its line instead of leaving it at 0, which
        // leaves 3 × 49.90 = 149.70 and a single row.
        row(screen, 1).itemView.findViewById(R.id.basketLineMinus).performClick();
        idle();
        assertEquals("1010x3 149.70", storefrontCart());
        assertEquals(1, screen.basketAdapter.getItemCount());

        // Removing the only remaining line sets the application's cart to null instead of keeping
        // an empty cart, and the basket shows its empty text.
        row(screen, 0).itemView.findViewById(R.id.basketLineRemove).performClick();
        idle();
        assertNull("the last line gone resets the cart", BelritoApplication.instance.cart);
        assertEquals(0, screen.basketAdapter.getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.basketEmptyText).getVisibility());
    }

    @Test
    public void discountCodeAndGiftCardAreAppliedAndRemoved() throws Exception {
        CommonBasketActivity screen = basket();
        View root = screen.getWindow().getDecorView();
        click(screen, R.id.basketShowDiscountButton);
        screen.discountEditText.setText("SUMMER10");
        // SUMMER10 brings 188.80 down to 169.92, 10% less, and the storefront's own total agrees.
        click(screen, R.id.basketApplyDiscountButton);
        assertEquals("SUMMER10", text(root, R.id.basketDiscountCodeText));
        assertEquals("€169.92", text(root, R.id.basketTotalText));
        assertEquals("1010x2 1020x1 169.92", storefrontCart());

        click(screen, R.id.addGiftCardButton);
        screen.giftCardEditText.setText("GIFT-2024-ABCD");
        // Applying the gift card closes its field and shows the code masked to its last four
        // characters with the amount taken off: 169.92 − 20.00 = 149.92.
        click(screen, R.id.applyGiftCardButton);
        assertEquals(View.GONE, screen.giftCardLayout.getVisibility());
        assertEquals("**** ABCD -€20.00", text(root, R.id.basketGiftCardText));
        assertEquals("€149.92", text(root, R.id.basketTotalText));

        // Removing the discount keeps the gift card: 188.80 − 20.00 = 168.80.
        click(screen, R.id.basketRemoveDiscountButton);
        assertEquals("", text(root, R.id.basketDiscountCodeText));
        assertEquals("€168.80", text(root, R.id.basketTotalText));

        // The gift card field shown then hidden: applying stores its (now empty) text.
        click(screen, R.id.addGiftCardButton);
        click(screen, R.id.basketHideGiftCardButton);
        click(screen, R.id.applyGiftCardButton);
        // Storing the empty text takes the gift card off, so the total returns to the full 188.80
        // on screen and on the storefront.
        assertEquals("", text(root, R.id.basketGiftCardText));
        assertEquals("€188.80", text(root, R.id.basketTotalText));
        assertEquals("1010x2 1020x1 188.80", storefrontCart());
    }

    @Test
    public void unknownDiscountCodeShowsTheStorefrontsUserError() throws Exception {
        CommonBasketActivity screen = basket();
        click(screen, R.id.basketShowDiscountButton);
        screen.discountEditText.setText("NOPE");
        click(screen, R.id.basketApplyDiscountButton);
        // The storefront's user error is shown in a dialog as it came; the total is unchanged and
        // the progress overlay must be hidden again after the failed request.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The discount code NOPE is not valid.", shadowOf(dialog).getMessage().toString());
        assertEquals("€188.80", text(screen.getWindow().getDecorView(), R.id.basketTotalText));
        assertEquals(View.GONE, screen.progressLayout.getVisibility());

        // An empty code is refused before any request.
        click(screen, R.id.basketShowDiscountButton);
        click(screen, R.id.basketApplyDiscountButton);
        assertEquals("Please enter a discount code.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void routeTierIsChosenBySubtotalAndTheCheckboxAddsAndRemovesItsLine() throws Exception {
        // Builds an app config with one enabled integration named route whose productId points at
        // product 901, parsed by Gson into AppConfig so it has the shape the app reads.
        JsonObject config = new JsonObject();
        config.addProperty("id", "app-config");
        JsonObject route = new JsonObject();
        route.addProperty("id", "route");
        route.addProperty("name", "route");
        route.addProperty("enabled", true);
        JsonArray values = new JsonArray();
        JsonObject productId = new JsonObject();
        productId.addProperty("key", "productId");
        productId.addProperty("value", "gid://shopify/Product/901");
        values.add(productId);
        route.add("values", values);
        JsonArray integrations = new JsonArray();
        integrations.add(route);
        config.add("integrations", integrations);
        AppConfig given = new Gson().fromJson(config, AppConfig.class);
        Realm realm = Realm.getDefaultInstance();
        // A config row may already exist in Realm; then only its integrations are replaced inside
        // a transaction, otherwise the parsed config is inserted whole.
        AppConfig stored = realm.where(AppConfig.class).findFirst();
        if (stored == null) {
            realm.copyToRealm(given);
        } else {
            realm.beginTransaction();
            stored.setIntegrations(given.getIntegrations());
            realm.g();
        }

        CommonBasketActivity screen = basket();
        assertEquals(View.VISIBLE, screen.routeProtectionLayout.getVisibility());
        // For a subtotal of 188.80 the basket picks variant 9011 of the route product, priced
        // 1.95, and leaves the box unchecked.
        assertEquals("gid://shopify/ProductVariant/9011", screen.routeVariantId);
        assertEquals("€1.95", screen.routeProtectionPriceText.getText().toString());
        assertFalse(screen.routeProtectionCheckBox.isChecked());

        // Checking adds one 9011 line, 188.80 + 1.95 = 190.75; unchecking removes it again, and
        // AppConfig no longer reports a route line item.
        screen.routeProtectionCheckBox.performClick();
        idle();
        assertEquals("1010x2 1020x1 9011x1 190.75", storefrontCart());
        assertEquals("€190.75", text(screen.getWindow().getDecorView(), R.id.basketTotalText));

        screen.routeProtectionCheckBox.performClick();
        idle();
        assertEquals("1010x2 1020x1 188.80", storefrontCart());
        assertNull(AppConfig.getRouteLineItem());
    }

    @Test
    public void checkoutSheetCompletionClearsTheBasketAndRecordsTheOrder() {
        CommonBasketActivity screen = basket();
        // The checkout URL is read before checkout because completion below sets the cart to null.
        String checkoutUrl = (String) BelritoApplication.instance.cart.get("checkoutUrl");
        click(screen, R.id.basketCheckoutButton);
        // The sheet is presented with the cart's checkout URL in the light colour scheme, and a
        // VIEW intent for the same URL is started as well.
        assertEquals(checkoutUrl, ShopifyCheckoutSheetKit.getPresentedUrl());
        assertTrue(ShopifyCheckoutSheetKit.getConfiguration().getColorScheme() instanceof ColorScheme.Light);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(checkoutUrl, opened.getDataString());

        // Completing with an order id stores it as lastOrderId, drops the cart and empties the
        // basket list.
        ShopifyCheckoutSheetKit.complete("gid://shopify/Order/5001");
        idle();
        assertEquals("gid://shopify/Order/5001", BelritoApplication.instance.preferences.getString("lastOrderId", null));
        assertNull(BelritoApplication.instance.cart);
        assertEquals(0, screen.basketAdapter.getItemCount());

        // Closing the sheet then leaves for the home screen, once.
        ShopifyCheckoutSheetKit.cancel();
        // Cancelling after completion goes home instead of reloading: Theme3MainActivity with an
        // empty from extra, a new task with the old one cleared, and the basket finishing.
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(Theme3MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("", home.getStringExtra("from"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void checkoutSheetCancelAndFailureReloadTheBasket() throws Exception {
        CommonBasketActivity screen = basket();
        click(screen, R.id.basketCheckoutButton);
        // Meanwhile the cart changed elsewhere: the reload shows it.
        RequestService.addItemToCart((result, success) -> { }, SHIRT, 1);
        ShopifyCheckoutSheetKit.cancel();
        assertEquals(View.VISIBLE, screen.loadingView.getVisibility());
        idle();
        assertEquals(View.GONE, screen.loadingView.getVisibility());
        assertEquals("3", text(row(screen, 0).itemView, R.id.basketLineQuantity));

        // A failure shows its message in a dialog, and the positive button reloads the basket to 3
        // × 49.90 + 89.00 = 238.70; checkoutCompleted must stay false.
        ShopifyCheckoutSheetKit.fail("invalid_cart", "The cart can't be checked out.");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The cart can't be checked out.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("€238.70", text(screen.getWindow().getDecorView(), R.id.basketTotalText));
        assertFalse(screen.checkoutCompleted);
    }

    @Test
    public void webCheckoutToolbarAndThePagesCartBridge() throws Exception {
        // The page bridge changes the same application cart, so one shirt is added first to give
        // it a cart to work on.
        RequestService.addItemToCart((result, success) -> { }, SHIRT, 1);
        idle();
        Intent page = new Intent(BelritoApplication.instance, CommonShowcaseUrlActivity.class).putExtra("url", "https://sample.store/pages/look");
        CommonShowcaseUrlActivity showcase = Robolectric.buildActivity(CommonShowcaseUrlActivity.class, page).setup().get();
        // The bridge takes a JSON-quoted callback id and the item as a JSON object with the
        // variant id and, for adds, the quantity; each call is idled so its request lands before
        // storefrontCart() reads the server.
        CheckoutJsBridge bridge = new CheckoutJsBridge(showcase);
        bridge.addToCart("\"u-1\"", "{\"id\":\"" + DRESS + "\",\"quantity\":2}");
        idle();
        // Adding 2 dresses gives 49.90 + 2 × 89.00 = 227.90; setting them to 1 gives 138.90;
        // removing the shirt leaves 89.00.
        assertEquals("1010x1 1020x2 227.90", storefrontCart());
        bridge.updateQuantity("\"u-1\"", "{\"id\":\"" + DRESS + "\"}", 1);
        idle();
        assertEquals("1010x1 1020x1 138.90", storefrontCart());
        bridge.removeFromCart("\"u-0\"", "{\"id\":\"" + SHIRT + "\"}");
        idle();
        assertEquals("1020x1 89.00", storefrontCart());

        // The line went from the cart elsewhere: the page's change gets the storefront's user error.
        StorefrontServer.execute("mutation{cartLinesRemove(cartId:\"" + BelritoApplication.instance.cart.get("id") + "\",lineIds:[\""
                + BelritoApplication.findCartLine(DRESS).get("id") + "\"]){userErrors{message}}}");
        bridge.updateQuantity("\"u-1\"", "{\"id\":\"" + DRESS + "\"}", 2);
        idle();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("does not exist"));

        // Checkout from the bridge opens CommonWebCheckoutActivity, which loads the cart's
        // checkout URL in its WebView.
        bridge.checkout();
        idle();
        Intent web = shadowOf(showcase).getNextStartedActivity();
        assertEquals(CommonWebCheckoutActivity.class.getName(), web.getComponent().getClassName());
        CommonWebCheckoutActivity checkout = Robolectric.buildActivity(CommonWebCheckoutActivity.class, web).setup().get();
        assertEquals(BelritoApplication.instance.cart.get("checkoutUrl"), shadowOf(checkout.webView).getLastLoadedUrl());

        // Share wraps, in a chooser, a send intent that carries the checkout URL as text.
        checkout.findViewById(R.id.webCheckoutShareButton).performClick();
        Intent share = shadowOf(checkout).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(BelritoApplication.instance.cart.get("checkoutUrl"), sent.getStringExtra(Intent.EXTRA_TEXT));

        // Done returns to the main screen with from set to order and finishes the checkout screen.
        checkout.findViewById(R.id.webCheckoutDoneButton).performClick();
        Intent main = shadowOf(checkout).getNextStartedActivity();
        assertEquals(Theme3MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("order", main.getStringExtra("from"));
        assertTrue(checkout.isFinishing());
    }
}

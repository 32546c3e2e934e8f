/*
 * The basket screen. onCreate binds the views, gives the buttons BasketClickListener modes 0 to 8,
 * and starts a cart fetch whose answer comes back through BasketRequestCallback 2. The cart itself
 * lives in BelritoApplication.instance.cart: reloadItems draws its lines, featured products and
 * Route tier, and updateTotals draws its amounts and codes. Checkout takes steps: startCheckout
 * pushes the codes with updateCart (id 5), onCheckoutReady copies the cart into checkout, and
 * launchCheckout presents that checkout's URL in the Shopify checkout sheet. progressLayout is the
 * one loading overlay that requests show.
 */
package com.belrito.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.adapter.CommonBasketAdapter;
import com.belrito.base.fragment.CheckoutPaymentOptionBottomSheetFragment;
import com.belrito.base.model.AppConfig;
import com.belrito.base.service.RequestService;
import com.belrito.base.service.ResultCallback;
import com.belrito.base.util.AlertDialogBuilder;
import com.belrito.base.util.AppUtils;
import com.shopify.checkoutsheetkit.ShopifyCheckoutSheetKit;

import app.tasks.TaskRunnable;

import graphql.ResponseObject;

import java.util.List;

import queries.RealmQueries;

/**
 * The basket screen: the cart's lines with their quantities, the featured products, the totals,
 * discount code and gift card, the delivery protection (Route) tiers, the order note, and checkout
 * through the checkout sheet.
 */
public final class CommonBasketActivity extends BelritoBaseActivity {
    public View progressLayout;
    public View loadingView;
    public RecyclerView recyclerView;
    public CommonBasketAdapter basketAdapter;
    public View discountLayout;
    public EditText discountEditText;
    public View giftCardLayout;
    public EditText giftCardEditText;
    public View applyGiftCardButton;
    public View addGiftCardButton;
    public View routeProtectionLayout;
    public CheckBox routeProtectionCheckBox;
    public TextView routeProtectionPriceText;
    public String routeVariantId;
    public boolean routeProtectionInitialized;
    public CheckoutPaymentOptionBottomSheetFragment paymentOptionSheet;
    /**
     * Set by CheckoutEventCallback when the checkout sheet reports a completed order.
     */
    public boolean checkoutCompleted;
    public boolean homeOpened;
    public boolean navigatingHome;
    private TextView emptyText;
    private TextView subtotalText;
    private TextView totalText;
    private TextView discountCodeText;
    private TextView giftCardText;
    private TextView noteText;
    /** The gift card code last sent to the storefront, so that a refused one is not sent again. */
    private String giftCardSent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_basket);
        progressLayout = findViewById(R.id.progressLayout);
        // The checkout processor shows the overlay as loadingView; the basket tasks hide it as progressLayout.
        loadingView = progressLayout;
        recyclerView = findViewById(R.id.basketRecyclerView);
        discountLayout = findViewById(R.id.discountLayout);
        discountEditText = findViewById(R.id.discountEditText);
        giftCardLayout = findViewById(R.id.giftCardLayout);
        giftCardEditText = findViewById(R.id.giftCardEditText);
        applyGiftCardButton = findViewById(R.id.applyGiftCardButton);
        addGiftCardButton = findViewById(R.id.addGiftCardButton);
        routeProtectionLayout = findViewById(R.id.routeProtectionLayout);
        routeProtectionCheckBox = findViewById(R.id.routeProtectionCheckBox);
        routeProtectionPriceText = findViewById(R.id.routeProtectionPriceText);
        emptyText = findViewById(R.id.basketEmptyText);
        subtotalText = findViewById(R.id.basketSubtotalText);
        totalText = findViewById(R.id.basketTotalText);
        discountCodeText = findViewById(R.id.basketDiscountCodeText);
        giftCardText = findViewById(R.id.basketGiftCardText);
        noteText = findViewById(R.id.basketOrderNoteText);
        basketAdapter = new CommonBasketAdapter(this);
        // The adapter shows and hides this same overlay view, so every loading state on the screen
        // uses one view.
        basketAdapter.loadingView = progressLayout;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(basketAdapter);
        // Each button gets BasketClickListener with its own mode number; the number, not the view,
        // decides the action, so these numbers must match that listener's cases.
        findViewById(R.id.applyGiftCardButton).setOnClickListener(new BasketClickListener(this, 0));
        findViewById(R.id.basketShowDiscountButton).setOnClickListener(new BasketClickListener(this, 1));
        findViewById(R.id.basketApplyDiscountButton).setOnClickListener(new BasketClickListener(this, 2));
        findViewById(R.id.basketHideDiscountButton).setOnClickListener(new BasketClickListener(this, 3));
        findViewById(R.id.basketOrderNoteButton).setOnClickListener(new BasketClickListener(this, 4));
        findViewById(R.id.basketBackButton).setOnClickListener(new BasketClickListener(this, 5));
        findViewById(R.id.basketCheckoutButton).setOnClickListener(new BasketClickListener(this, 6));
        findViewById(R.id.addGiftCardButton).setOnClickListener(new BasketClickListener(this, 7));
        findViewById(R.id.basketHideGiftCardButton).setOnClickListener(new BasketClickListener(this, 8));
        // Removing the discount code is the only button this class handles directly.
        findViewById(R.id.basketRemoveDiscountButton).setOnClickListener(view -> removeDiscountCode());
        // BasketCheckedListener reacts to every checked change, including ones made from code with
        // setChecked.
        routeProtectionCheckBox.setOnCheckedChangeListener(new BasketCheckedListener(this));
        // The first cart fetch starts as soon as the views are wired.
        reloadBasket();
    }

    /** Loads the cart anew from the storefront, then shows it. */
    public void reloadBasket() {
        // The overlay is shown here, and this method never hides it; the result path for id 2
        // comes after it.
        progressLayout.setVisibility(View.VISIBLE);
        reloadBasket(new BasketRequestCallback(this, 2));
    }

    /** Loads the app's cart anew from the storefront; the callback hears [cart] and whether it came. */
    public static void reloadBasket(ResultCallback callback) {
        // Used both by the screen and by CheckoutEventCallback, which passes a
        // ProcessorResultCallback instead of a basket callback.
        RequestService.fetchCart(callback);
    }

    /** Back from the order note: the cart's note as it is now. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from another screen redraws the totals, and this can start a gift card
        // update if the code changed meanwhile.
        updateTotals();
    }

    /**
     * Loads the basket's featured products once, when it has lines: the storefront's
     * recommendations for its first line's product; TaskRunnable 2 shows them below the lines.
     */
    private void loadFeaturedProducts(List<Object> items) {
        // featuredLoaded is set before the request, so another reloadItems during the request does
        // not start a second one. With no lines the flag stays false, so a basket that later has
        // lines still loads them.
        if (basketAdapter.featuredLoaded || items.isEmpty()) {
            return;
        }
        basketAdapter.featuredLoaded = true;
        // The first line must carry merchandise.product with an id, and the recommendations are
        // for that one product only.
        ResponseObject product = (ResponseObject) ((ResponseObject) ((ResponseObject) items.get(0)).get("merchandise")).get("product");
        // On failure, TaskRunnable mode 2 receives null instead of the first result element.
        RequestService.loadRecommendations((String) product.get("id"), (result, success) -> new TaskRunnable(basketAdapter,
                success ? result[0] : null, getString(R.string.recommended_products_title), findViewById(R.id.basketFeaturedTitle),
                new CommonBasketAdapter.FeaturedProductHolder(findViewById(R.id.basketFeaturedLayout)), 2).run());
    }

    /** Keeps the cart's item count for the screens' basket badges ("cartCount"). */
    public static void updateCartCount() {
        // The count is the number of entries getCartItems returns, the same list drawn as lines,
        // not the sum of their quantities.
        BelritoApplication.instance.preferences.edit().putInt("cartCount", BelritoApplication.getCartItems().size()).apply();
    }

    /** Shows the cart's lines, then the delivery protection tier for its subtotal. */
    public void reloadItems() {
        List<Object> items = BelritoApplication.getCartItems();
        basketAdapter.setLines(items);
        emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        loadFeaturedProducts(items);
        String routeProductId = AppConfig.getRouteProductId();
        // Without a configured Route product or without a cart, the protection row is hidden and
        // no tier is computed.
        if (routeProductId == null || BelritoApplication.instance.cart == null) {
            routeProtectionLayout.setVisibility(View.GONE);
            return;
        }
        double subtotal = 0;
        for (Object item : items) {
            ResponseObject line = (ResponseObject) item;
            // The Route line itself is left out, compared by reference with
            // AppConfig.getRouteLineItem. For example, lines of 20.00 and 15.50 plus a Route line
            // give 35.5.
            if (line != AppConfig.getRouteLineItem()) {
                subtotal += AppUtils.parseDouble((String) ((ResponseObject) ((ResponseObject) line.get("cost")).get("totalAmount")).get("amount"));
            }
        }
        // The subtotal reaches BasketUiRunnable mode 3 as a string in a one-element array, in
        // place of a request result.
        Object[] quote = {String.valueOf(subtotal)};
        // If the Route product is already stored, mode 3 runs at once on this thread. Otherwise
        // the product is fetched by id first, and mode 3 runs from the fetch callback with that
        // fetch's success flag.
        if (RealmQueries.findProductById(io.realm.Realm.getDefaultInstance(), routeProductId) != null) {
            new BasketUiRunnable(this, true, quote, 3).run();
        } else {
            RequestService.fetchById((result, success) -> new BasketUiRunnable(this, success, quote, 3).run(), routeProductId, 0);
        }
    }

    /** Shows the cart's subtotal, total, discount code and gift card; a new gift card goes to the cart first. */
    public void updateTotals() {
        ResponseObject cart = BelritoApplication.instance.cart;
        String giftCard = BelritoApplication.instance.getGiftCardCode();
        // A gift card update is sent only when there is a cart, the code differs from the last one
        // sent, and its last four characters differ from the applied card's. For example, code
        // ABCD1234 with an applied card ending 1234 sends nothing. getGiftCardCode must not return
        // null, since equals is called on it.
        if (cart != null && !giftCard.equals(giftCardSent) && !lastCharacters(giftCard).equals(appliedGiftCard(cart))) {
            // Recording the code before the request keeps a refused code from being sent again on
            // every refresh.
            giftCardSent = giftCard;
            progressLayout.setVisibility(View.VISIBLE);
            RequestService.updateGiftCardCodes(new BasketRequestCallback(this, 6));
        }
        // The update request above does not wait for the drawing below; with no cart, every field
        // is cleared.
        if (cart == null) {
            subtotalText.setText("");
            totalText.setText("");
            discountCodeText.setText("");
            giftCardText.setText("");
            noteText.setText("");
            return;
        }
        noteText.setText((String) cart.get("note"));
        ResponseObject cost = (ResponseObject) cart.get("cost");
        subtotalText.setText(money((ResponseObject) cost.get("subtotalAmount")));
        totalText.setText(money((ResponseObject) cost.get("totalAmount")));
        List<?> codes = (List<?>) cart.get("discountCodes");
        // Only the first discount code is shown, and the remove button appears only when there is
        // one.
        discountCodeText.setText(codes.isEmpty() ? "" : (String) ((ResponseObject) codes.get(0)).get("code"));
        findViewById(R.id.basketRemoveDiscountButton).setVisibility(codes.isEmpty() ? View.GONE : View.VISIBLE);
        List<?> giftCards = (List<?>) cart.get("appliedGiftCards");
        // Example: a card ending 1234 that used 10.00 shows "**** 1234 -" followed by the
        // formatted 10.00.
        giftCardText.setText(giftCards.isEmpty() ? "" : "**** " + ((ResponseObject) giftCards.get(0)).get("lastCharacters")
                + " -" + money((ResponseObject) ((ResponseObject) giftCards.get(0)).get("amountUsed")));
    }

    private static String appliedGiftCard(ResponseObject cart) {
        List<?> giftCards = (List<?>) cart.get("appliedGiftCards");
        // With no card applied this is "", which equals lastCharacters of an empty code, so an
        // empty code never triggers an update.
        return giftCards.isEmpty() ? "" : (String) ((ResponseObject) giftCards.get(0)).get("lastCharacters");
    }

    /** A gift card code's last four characters, as the storefront shows an applied card. */
    private static String lastCharacters(String code) {
        // Codes of four characters or fewer are returned whole; for example, GIFT-5678 gives 5678.
        return code.length() > 4 ? code.substring(code.length() - 4) : code;
    }

    private static String money(ResponseObject amount) {
        // The amount and currency code come as strings from the storefront's money object.
        return AppUtils.formattedPrice((String) amount.get("amount"), (String) amount.get("currencyCode"));
    }

    /** Takes the discount code off the cart. */
    public void removeDiscountCode() {
        // The stored code is set to an empty string first, so the updateCart that follows sends
        // the cart without it, and the answer returns through id 4.
        BelritoApplication.instance.setDiscountCode("", false);
        progressLayout.setVisibility(View.VISIBLE);
        RequestService.updateCart(this, new BasketRequestCallback(this, 4));
    }

    public void refreshList() {
        // Redraws every row from the adapter's current data without changing that data.
        basketAdapter.notifyDataSetChanged();
    }

    public void proceedToPayment() {
        startCheckout();
    }

    /** Brings the cart's codes up to date on the storefront, then opens its checkout. */
    public void startCheckout() {
        // With no cart, the empty-basket message is shown and no request is made.
        if (saysBasketEmpty()) {
            return;
        }
        progressLayout.setVisibility(View.VISIBLE);
        // The answer comes back as id 5, which BasketRequestCallback routes to BasketStateRunnable
        // mode 0.
        RequestService.updateCart(this, new BasketRequestCallback(this, 5));
    }

    /** With no cart there is nothing to send: says the basket is empty, as the order note does. */
    public boolean saysBasketEmpty() {
        if (BelritoApplication.instance.cart == null) {
            new AlertDialogBuilder(this).showMessage(getString(R.string.basket_empty), null);
        }
        // Returns true exactly when the message was shown.
        return BelritoApplication.instance.cart == null;
    }

    /** The cart is ready: it is the checkout. */
    public void onCheckoutReady() {
        progressLayout.setVisibility(View.GONE);
        // The checkout is the cart object itself, and launchCheckout reads its checkoutUrl.
        BelritoApplication.instance.checkout = BelritoApplication.instance.cart;
    }

    /** Opens the cart's checkout in the checkout sheet; its events go to BasketCheckoutEventProcessor. */
    public void launchCheckout() {
        // The colour scheme is configured again before each presentation.
        ShopifyCheckoutSheetKit.configure(new ColorSchemeConfigurator());
        // checkout must already be set by onCheckoutReady, otherwise reading checkoutUrl
        // dereferences null.
        ShopifyCheckoutSheetKit.present((String) BelritoApplication.instance.checkout.get("checkoutUrl"), this, new BasketCheckoutEventProcessor(this, this));
    }

    public void onCheckoutFailed() {
        progressLayout.setVisibility(View.GONE);
        // The button label is upper-cased in the device's default locale.
        new AlertDialogBuilder(this).showMessage(getString(R.string.basket_checkout_failed), getString(R.string.button_title_ok).toUpperCase(), null);
    }

    public Context getActivityContext() {
        return this;
    }

    public Context currentActivity() {
        return this;
    }

    /** Loads the screen's cart anew from the storefront, then shows it. */
    public static void reloadBasket(CommonBasketActivity activity) {
        activity.reloadBasket();
    }

    /** Brings the basket badges' item count back in line with the cart. */
    public static void resetState() {
        updateCartCount();
    }

    /** The cart's totals, under the name the basket update result calls. */
    public void refreshSummary() {
        updateTotals();
    }

    /** The line adapter, under the name the basket update result reads. */
    public CommonBasketAdapter getItemAdapter() {
        return basketAdapter;
    }

    /** Shows the cart's lines again: reloadItems under the name the checkout processor calls. */
    public void refreshItems() {
        reloadItems();
    }

    /** Shows the totals again: updateTotals under the name the checkout processor calls. */
    public void refreshTotals() {
        updateTotals();
    }
}

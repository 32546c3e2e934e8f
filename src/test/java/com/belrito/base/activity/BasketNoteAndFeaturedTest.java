/*
 * Drives the basket screen the way a shopper reaches it. Each test builds the home screen, taps
 * its basket button and builds the basket from the intent that tap records, sometimes after first
 * putting one item in the cart through RequestService. The order note screen is built from the
 * basket the same way. Its result is checked against the storefront server's own copy of the cart
 * and on the basket once it comes back to the front. The empty-cart tests check that note,
 * checkout and discount taps answer with the basket_empty dialog and create no cart.
 */
package com.belrito.base.activity;

import static com.belrito.MainLooper.idle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.service.RequestService;
import com.belrito.base.util.AppUtils;
import com.belrito.theme3.activity.Theme3MainActivity;
import com.belrito.theme3.activity.Theme3ProductDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import storefront.StorefrontServer;

/** The basket's order note and its featured products, started from the basket screen; its taps with no cart. */
@RunWith(RobolectricTestRunner.class)
public class BasketNoteAndFeaturedTest {

    /**
     * Runs whatever the previous test left queued on the main looper, then clears the cart, so
     * every test starts with no cart unless it adds an item itself.
     */
    @Before
    public void setUp() {
        idle();
        AppUtils.resetCart();
    }

    /** The basket as the home's basket button opens it. */
    private static ActivityController<CommonBasketActivity> basket() {
        // Robolectric records a started activity instead of running it, so the basket is built
        // here from the intent that the basket button's click leaves on the home screen's shadow.
        Activity home = Robolectric.buildActivity(Theme3MainActivity.class).setup().get();
        idle();
        home.findViewById(R.id.cart_button).performClick();
        ActivityController<CommonBasketActivity> basket = Robolectric.buildActivity(CommonBasketActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        idle();
        return basket;
    }

    private static ActivityController<CommonBasketActivity> basketWithAShirt() {
        // The callback is ignored; idling afterwards lets the add finish, so the basket opens on a
        // cart holding one line of quantity 1.
        RequestService.addItemToCart((result, success) -> { }, "gid://shopify/ProductVariant/1010", 1);
        idle();
        return basket();
    }

    private static CommonOrderNoteActivity openNote(CommonBasketActivity basket) {
        // Same pattern as basket(): the note button's click only records an intent, which is then
        // built and set up as the note screen.
        basket.findViewById(R.id.basketOrderNoteButton).performClick();
        Intent note = shadowOf(basket).getNextStartedActivity();
        return Robolectric.buildActivity(CommonOrderNoteActivity.class, note).setup().get();
    }

    @Test
    public void aNoteSentFromTheBasketIsTheCartsNoteAndTheBasketShowsIt() throws Exception {
        ActivityController<CommonBasketActivity> basket = basketWithAShirt();
        CommonOrderNoteActivity note = openNote(basket.get());
        // The basket is taken to stopped while the note screen is in front, so the restart, start
        // and resume below run the same path as returning to it and show whether it reads the new
        // note.
        basket.pause().stop();
        ((EditText) note.findViewById(R.id.orderNoteEditText)).setText("Leave it at the door");
        note.findViewById(R.id.orderNoteSendButton).performClick();
        idle();

        assertTrue(note.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(note).getResultCode());
        // The note is read back from the storefront server by the cart's id, so the check proves
        // the note reached the server and not only the screen.
        String cartId = (String) BelritoApplication.instance.cart.get("id");
        assertEquals("Leave it at the door", StorefrontServer.execute("{cart(id:\"" + cartId + "\"){note}}")
                .getAsJsonObject("cart").get("note").getAsString());
        basket.restart().start().resume();
        assertEquals("Leave it at the door", ((TextView) basket.get().findViewById(R.id.basketOrderNoteText)).getText().toString());
    }

    @Test
    public void withNoCartTheNoteScreenSaysTheBasketIsEmpty() {
        CommonOrderNoteActivity note = openNote(basket().get());
        note.findViewById(R.id.orderNoteSendButton).performClick();
        // With no cart, sending shows the basket_empty dialog at once, without idling, and the
        // hidden progress layout shows that no request is left spinning.
        assertEquals(note.getString(R.string.basket_empty), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(View.GONE, note.progressLayout.getVisibility());
    }

    @Test
    public void withNoCartCheckoutAndADiscountCodeSayTheBasketIsEmpty() {
        CommonBasketActivity basket = basket().get();
        basket.findViewById(R.id.basketCheckoutButton).performClick();
        // Kept so a later check can tell a second dialog apart from this one.
        AlertDialog checkout = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(basket.getString(R.string.basket_empty), shadowOf(checkout).getMessage().toString());
        basket.findViewById(R.id.basketShowDiscountButton).performClick();
        basket.discountEditText.setText("WINTER20");
        basket.findViewById(R.id.basketApplyDiscountButton).performClick();
        idle();
        // A different latest dialog proves the discount tap raised its own basket_empty message,
        // rather than the checkout dialog simply still being the latest; the null cart shows that
        // applying a code did not create one.
        assertNotSame(checkout, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(basket.getString(R.string.basket_empty), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(BelritoApplication.instance.cart);
    }

    @Test
    public void theBasketsFeaturedProductsEachOpenTheirProduct() {
        CommonBasketActivity basket = basketWithAShirt().get();
        assertEquals(View.VISIBLE, basket.findViewById(R.id.basketFeaturedLayout).getVisibility());
        assertEquals(basket.getString(R.string.recommended_products_title),
                ((TextView) basket.findViewById(R.id.basketFeaturedTitle)).getText().toString());
        ViewGroup cells = basket.findViewById(R.id.basketFeaturedList);
        // The server returns one featured product for a cart holding the one added variant, and
        // its title is checked in the cell.
        assertEquals(1, cells.getChildCount());
        assertEquals("Wrap dress", ((TextView) cells.getChildAt(0).findViewById(R.id.recommendedItemTitle)).getText().toString());

        // Tapping the cell records an intent to the theme3 product detail screen, carrying that
        // product's id under productId.
        cells.getChildAt(0).performClick();
        Intent product = shadowOf(basket).getNextStartedActivity();
        assertEquals(Theme3ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("gid://shopify/Product/102", product.getStringExtra("productId"));
    }
}

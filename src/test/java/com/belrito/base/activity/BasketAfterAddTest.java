/*
 * Checks that the cart stored by two addItemToCart calls already holds what the basket's totals
 * need. Each add is followed by idle() so both finish. The basket screen is then only created, not
 * started or resumed. updateTotals() is called by hand, so its figures come from the stored cart
 * alone.
 */
package com.belrito.base.activity;

import static com.belrito.MainLooper.idle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.model.CheckoutSettings;
import com.belrito.base.service.RequestService;
import com.belrito.base.util.AppUtils;

import io.realm.Realm;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The cart that an add to cart leaves behind carries what the basket's totals read, so the basket
 * can show them before it fetches the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class BasketAfterAddTest {

    @Test
    public void theBasketShowsTotalsFromTheCartThatAddToCartLeft() throws Exception {
        BelritoApplication.instance.themeName = "theme3";
        // EUR makes the totals format with €, and resetCart plus a fresh CheckoutSettings row
        // start the test from no cart.
        BelritoApplication.instance.getStoreSettings().currencyCode = "EUR";
        AppUtils.resetCart();
        Realm.getDefaultInstance().copyToRealm(new CheckoutSettings());
        RequestService.addItemToCart((result, success) -> { }, "gid://shopify/ProductVariant/1010", 1);
        idle();
        RequestService.addItemToCart((result, success) -> { }, "gid://shopify/ProductVariant/1020", 1);
        idle();
        // The stored cart must carry appliedGiftCards as a list, empty here, or the gift card text
        // below would have nothing to read.
        assertEquals(0, ((List<?>) BelritoApplication.instance.cart.get("appliedGiftCards")).size());

        // create() alone skips start and resume, so nothing the screen does on resume runs; what
        // updateTotals shows comes only from the cart the adds left.
        CommonBasketActivity screen = Robolectric.buildActivity(CommonBasketActivity.class).create().get();
        screen.updateTotals();

        // One shirt at 49.90 plus one dress at 89.00 gives 138.90; with no gift card applied, the
        // gift card text stays empty.
        assertEquals("€138.90", ((TextView) screen.findViewById(R.id.basketTotalText)).getText().toString());
        assertEquals("", ((TextView) screen.findViewById(R.id.basketGiftCardText)).getText().toString());
    }
}

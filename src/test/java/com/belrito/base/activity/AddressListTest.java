package com.belrito.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import analytics.AnalyticsManager;
import app.callback.MultiCallback;
import com.belrito.base.model.Customer;
import com.google.firebase.messaging.p_2;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import storefront.StorefrontServer;

/**
 * The address list as the signed-in customer sees it: loaded from the storefront, reloaded after
 * a deletion (dispatch3 11), given back for another try when the deletion fails.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressListTest {

    @Before
    public void signIn() throws Exception {
        String token = StorefrontServer.execute("mutation{customerAccessTokenCreate(input:{email:\"ada@example.com\","
                + "password:\"secret1\"}){customerAccessToken{accessToken}}}").getAsJsonObject("customerAccessTokenCreate")
                .getAsJsonObject("customerAccessToken").get("accessToken").getAsString();
        Customer customer = new Customer();
        customer.setAccessToken(token);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.O(customer);
        realm.commitTransaction();
    }

    private static CommonChooseAdressActivity open() {
        CommonChooseAdressActivity screen = Robolectric.buildActivity(CommonChooseAdressActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void theCustomersAddressesAreLoadedAndShown() {
        CommonChooseAdressActivity screen = open();

        assertEquals(2, screen.adapter.getItemCount());
        assertEquals("Ada Lovelace, 12 Baker Street, NW1 6XE, London",
                CommonChooseAdressActivity.AddressAdapter.describe(screen.adapter.addresses.get(0)));
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
    }

    @Test
    public void aDeletedAddressLogsTheEventAndReloadsTheList() {
        CommonChooseAdressActivity screen = open();
        screen.adapter.addresses.clear();

        new MultiCallback(screen.adapter, 26).onResult(new Object[0], true);
        shadowOf(Looper.getMainLooper()).idle();

        p_2 event = AnalyticsManager.getInstance().sentEvents.get(AnalyticsManager.getInstance().sentEvents.size() - 1);
        assertEquals("ADDRESS_DELETED", event.b_2);
        assertEquals(2, screen.adapter.getItemCount());
    }

    @Test
    public void aFailedDeletionGivesTheButtonBackAndSaysWhy() {
        CommonChooseAdressActivity screen = open();
        screen.actionButton.setEnabled(false);

        new MultiCallback(screen.adapter, 26).onResult(new Object[] {"Address not found"}, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.actionButton.isEnabled());
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
        assertEquals("Address not found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}

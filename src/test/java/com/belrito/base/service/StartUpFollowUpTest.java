/*
 * Launches the main screen from nothing and checks what start-up leaves behind. That covers the
 * current country and currency, the countries offered, a menu category that counts as a stored
 * collection, and a product that only start-up stores. It also checks that the search filter's
 * selected collections can all be found among the stored ones. idleAdvancingClock lets the start's
 * queued work finish before any check.
 */
package com.belrito.base.service;

import static com.belrito.MainLooper.idleAdvancingClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.belrito.BelritoApplication;
import com.belrito.base.util.AppUtils;
import com.belrito.theme3.activity.Theme3MainActivity;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import repository.LocalStore;

/** The start, from the launcher: the storefront's countries, collections and products kept. */
@RunWith(RobolectricTestRunner.class)
public class StartUpFollowUpTest {

    @Test
    public void theStartKeepsTheCountriesTheCollectionsAndEveryProduct() {
        Robolectric.buildActivity(Theme3MainActivity.class).setup();
        idleAdvancingClock();

        assertEquals("DE", BelritoApplication.instance.countryCode());
        // Two countries are offered, and DE, checked above, is the current one.
        assertEquals(2, BelritoApplication.instance.availableCountries.size());
        assertEquals("EUR", BelritoApplication.instance.preferences.getString("currentCurrency", null));
        assertFalse("a menu category is a stored collection", AppUtils.isVirtualCategory("new"));
        assertNotNull("a product only the start loads", app.support2.AppUtils.findProductById(Realm.getDefaultInstance(), "gid://shopify/Product/901"));
        List<String> searchCollections = LocalStore.findFilterConfig(Realm.getDefaultInstance()).getSelectedIds();
        // List.of compares element by element, so the selected ids must also keep this order.
        assertEquals(List.of("new", "sale"), searchCollections);
        // Both selected ids must resolve to stored collections, not just be listed.
        assertEquals(2, LocalStore.findByIds(Realm.getDefaultInstance(), searchCollections).size());
    }
}

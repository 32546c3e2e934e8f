/*
 * Checks both ways into the search screen. A storefront search link that the product screen cannot
 * resolve opens it already filled with the query, its results load from the server, and a result
 * cell opens that product. The home menu's SEARCH row opens it too.
 */
package com.belrito.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import com.belrito.BelritoApplication;
import com.belrito.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

    @Test
    public void productLinkSearchListsTheStoreMatchesAndACellOpensItsProduct() {
        // Set before any screen is built; the product screen opened at the end of this test is the
        // theme3 one.
        BelritoApplication.instance.themeName = "theme3";
        BaseProductDetailActivity product = Robolectric.buildActivity(BaseProductDetailActivity.class).create().get();
        product.handleUnresolvedLink(Uri.parse("https://shop.test/search?q=shirt"));
        Intent opened = shadowOf(product).getNextStartedActivity();

        IntegrationSearchFilterActivity search = Robolectric.buildActivity(IntegrationSearchFilterActivity.class, opened).setup().get();
        // Results arrive asynchronously, so the main looper is idled repeatedly for up to 10
        // seconds of wall time until searchLoaded is set; the assertion after the loop fails if it
        // never is.
        long end = System.currentTimeMillis() + 10000;
        while (!search.searchLoaded && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(search.searchLoaded);
        assertEquals("shirt", search.searchEditText.getText().toString());
        assertEquals(1, search.adapter.getItemCount());
        assertEquals(View.GONE, search.searchEmptyView.getVisibility());

        // Robolectric performs no layout on its own, so the list is measured and laid out at 1080
        // by 1920 pixels to create its first child cell.
        search.searchResultsList.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        search.searchResultsList.layout(0, 0, 1080, 1920);
        View cell = search.searchResultsList.getChildAt(0);
        assertEquals("Linen shirt", ((TextView) cell.findViewById(R.id.itemTitleTv)).getText().toString());
        cell.performClick();
        Intent product2 = shadowOf(search).getNextStartedActivity();
        assertEquals("com.belrito.theme3.activity.Theme3ProductDetailActivity", product2.getComponent().getClassName());
        assertEquals("gid://shopify/Product/101", product2.getStringExtra("productId"));
    }

    @Test
    public void homeMenuSearchRowOpensTheSearchScreen() {
        com.belrito.theme3.activity.Theme3MainActivity home = Robolectric.buildActivity(com.belrito.theme3.activity.Theme3MainActivity.class).setup().get();
        // Gson reads this lenient JSON, with unquoted names and single quotes, into the HomeTab
        // that the menu handler takes; its SEARCH type is what routes to the search screen.
        home.handleMenuItem(new com.google.gson.Gson().fromJson("{id:'m9',type:'SEARCH',title:'Search'}", com.belrito.base.model.HomeTab.class));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(IntegrationSearchFilterActivity.class.getName(), opened.getComponent().getClassName());
    }
}

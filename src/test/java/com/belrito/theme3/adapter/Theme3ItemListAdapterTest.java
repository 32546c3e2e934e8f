/*
 * Renders the theme's item list adapter in a two-column grid inside a bare activity and checks
 * what its cells show and do. Setup names the theme "testtheme", clears the static list style, and
 * stores a setup record plus one of the two products in Realm. It then measures and lays out the
 * list at 320 by 2000 px so that both holders exist. Tests read cells by adapter position and
 * check the title, vendor, struck compare price, stock badge and image height. Taps and quick add
 * are followed to the started product intent and the analytics record.
 */
package com.belrito.theme3.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsManager;
import com.belrito.BelritoApplication;
import com.belrito.base.fragment.BaseListFragment;
import com.belrito.base.model.Product;
import com.belrito.base.model.Setup;
import com.belrito.testtheme.activity.TestthemeProductDetailActivity;
import com.belrito.theme3.R;
import com.google.gson.Gson;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Theme3ItemListAdapterTest {
    private final Realm realm = Realm.getDefaultInstance();
    private final Gson gson = new Gson();
    private Activity activity;
    private RecyclerView list;

    /** A grid of two products, one stored locally (sold out, reduced), one not; cart, quick add and vendor on. */
    @Before
    public void showGrid() {
        // The theme name selects the detail activity that taps start; the tests expect
        // TestthemeProductDetailActivity.
        BelritoApplication.instance.themeName = "testtheme";
        // The static field is cleared so a style set elsewhere does not carry over between tests.
        BaseListFragment.listStyle = null;
        // Gson reads lenient JSON with single quotes here; only p1 is copied to Realm, while p2
        // lives only in the adapter's list.
        Product stored = gson.fromJson("{id:'p1',productId:'p1',title:'Linen shirt',price:'40.00',"
                + "comparePrice:'50.00',vendor:'North & Co',availableForSale:false}", Product.class);
        Product remote = gson.fromJson("{id:'p2',productId:'p2',title:'Wool cap',price:'15.00',"
                + "vendor:'Capco',availableForSale:true}", Product.class);
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(gson.fromJson("{id:'setup',cartEnabled:true,quickAddEnabled:true,vendorVisible:true,"
                + "listStyle:'PORTRAIT'}", Setup.class));
        realm.copyToRealmOrUpdate(stored);
        realm.g();

        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        // The adapter gets a mutable copy of the list; "New in" is the list name that later
        // appears in the analytics record.
        list.setAdapter(new Theme3ItemListAdapter(activity, new ArrayList<>(Arrays.asList(stored, remote)), "New in"));
        activity.setContentView(list);
        // An explicit measure and layout creates the holders that findViewHolderForAdapterPosition
        // returns; without them it returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
    }

    private Theme3ItemListAdapter.ItemListHolder cell(int position) {
        return (Theme3ItemListAdapter.ItemListHolder) list.findViewHolderForAdapterPosition(position);
    }

    private String text(Theme3ItemListAdapter.ItemListHolder cell, int id) {
        return ((TextView) cell.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void cellShowsTitlePriceStockAndVendorInTheSizeOfItsTheme() {
        Theme3ItemListAdapter.ItemListHolder cell = cell(0);
        assertEquals("Linen shirt", text(cell, R.id.itemTitleTv));
        assertEquals("North & Co", text(cell, R.id.vendorTv));
        assertEquals(View.VISIBLE, cell.vendorView.getVisibility());
        // The sale price and compare price are joined by two spaces, and only the compare part is
        // struck through.
        assertEquals("40.00  50.00", text(cell, R.id.priceTv));
        Spanned price = (Spanned) cell.priceView.getText();
        StrikethroughSpan struck = price.getSpans(0, price.length(), StrikethroughSpan.class)[0];
        assertEquals("50.00", price.subSequence(price.getSpanStart(struck), price.getSpanEnd(struck)).toString());
        // p1 is not for sale, so its stock view shows; p2 is, so its view is INVISIBLE and still
        // keeps its space.
        assertEquals(View.VISIBLE, cell.stockView.getVisibility());
        assertEquals(View.INVISIBLE, cell(1).stockView.getVisibility());
        // The products have no image, so the cell shows the placeholder drawable.
        assertEquals(com.belrito.base.R.drawable.no_product_icon, shadowOf(cell.itemImage.getDrawable()).getCreatedFromResId());
        // Default rule (theme not 3-8): half the 320 px screen wide, 3:2 high.
        int width = activity.getResources().getDisplayMetrics().widthPixels / 2;
        // Integer maths with the division first: a 160 px half gives 160 / 2 * 3 = 240, and an odd
        // width would drop its half before the tripling.
        assertEquals(width / 2 * 3, cell.itemImage.getLayoutParams().height);
    }

    @Test
    public void tapOnAStoredProductTracksItAndOpensItsPage() {
        cell(0).itemView.performClick();

        // getNextStartedActivity pops the intent recorded by the tap.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestthemeProductDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("p1", opened.getStringExtra("productId"));
        assertEquals(0, opened.getIntExtra("position", -1));
        // The newest analytics record must be the item click, and it must carry the adapter's list
        // name.
        AnalyticsManager.Record last = AnalyticsManager.getInstance().records.get(AnalyticsManager.getInstance().records.size() - 1);
        assertEquals("trackItemClick", last.method);
        assertEquals("New in", last.values.get("listName"));
    }

    @Test
    public void quickAddOpensTheProductPageAtTheCellsPosition() {
        // Quick add on the second cell must open the product page for that cell's product and
        // position.
        cell(1).itemView.findViewById(R.id.quickAddToCartTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("p2", opened.getStringExtra("productId"));
        assertEquals(1, opened.getIntExtra("position", -1));
        // The id list must hold exactly one empty string.
        assertArrayEquals(new String[] {""}, opened.getStringArrayExtra("productIdList"));
        // After the tap, the quick add view must be INVISIBLE.
        assertTrue(cell(1).itemView.findViewById(R.id.quickAddToCartView).getVisibility() == View.INVISIBLE);
    }
}

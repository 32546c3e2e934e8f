/*
 * Drives the home screen under Robolectric through a category's product list, the filter screen
 * that list opens for a result, and the sort bar above the list, checking the rows shown at each
 * step. categoryList starts the home activity and clicks the menu row with a given title. rows
 * lays a RecyclerView out at a fixed size so its children exist, and tap clicks a row found by its
 * text. The filter screen is built by hand from the intent the home started, and its result is
 * handed back with receiveResult, so the home receives it as a returned activity result.
 */
package com.belrito.theme3.fragment;

import static com.belrito.MainLooper.idleAdvancingClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.R;
import com.belrito.base.activity.CommonFiltersActivity;
import com.belrito.theme3.activity.Theme3MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A category row of the home menu: its list filtered on the filter screen, then sorted. */
@RunWith(RobolectricTestRunner.class)
public class CategoryFiltersTest {

    /**
     * Returns the home activity once the menu row whose title equals the argument has been
     * clicked, or fails with an AssertionError when no row matches. Rows come from the adapter's
     * getView with no recycled view, so every position can be checked, including rows not on
     * screen.
     */
    private static Activity categoryList(String title) {
        Activity home = Robolectric.buildActivity(Theme3MainActivity.class).setup().get();
        // the home opens its first row a moment after it starts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListView menu = home.findViewById(R.id.listview);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View row = menu.getAdapter().getView(i, null, menu);
            if (title.equals(((TextView) row.findViewById(R.id.menuTitleTv)).getText().toString())) {
                // The freshly built row is passed with its position as both position and id, which
                // acts as a user tap on that row.
                menu.performItemClick(row, i, i);
                idleAdvancingClock();
                return home;
            }
        }
        throw new AssertionError("no menu row " + title);
    }

    /** The texts a list shows, laid out on a phone-sized screen. */
    private static List<String> rows(RecyclerView list, int textId) {
        // A RecyclerView that has never been measured has no children, so it is measured and laid
        // out at exactly 720 by 2400 px first. Only rows that fit in that height become children,
        // so rows beyond it are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A textId of 0 means the row view is itself the TextView, as in the filter option and
            // value lists; otherwise the text is read from that child id.
            texts.add(((TextView) (textId == 0 ? row : row.findViewById(textId))).getText().toString());
        }
        return texts;
    }

    private static void tap(RecyclerView list, String text) {
        // The index from rows is also the child index, because rows reads the children in order.
        // If the text is missing, the assertion message lists the texts that are present.
        int position = rows(list, 0).indexOf(text);
        assertTrue(text + " in " + rows(list, 0), position >= 0);
        list.getChildAt(position).performClick();
        idleAdvancingClock();
    }

    @Test
    public void aCategoryListIsFilteredOnTheFilterScreenThenSorted() {
        Activity home = categoryList("New arrivals");
        RecyclerView products = home.findViewById(R.id.categoryProductsRv);
        assertEquals(List.of("Linen shirt", "Wrap dress", "Canvas tote"), rows(products, R.id.itemTitleTv));
        // The last recorded analytics event must be view_item_list, naming the category that was
        // opened.
        FirebaseAnalytics.Event shown = FirebaseAnalytics.events.get(FirebaseAnalytics.events.size() - 1);
        assertEquals("view_item_list", shown.name);
        assertEquals("New arrivals", shown.params.getString("item_list_name"));

        home.findViewById(R.id.categoryFilterButton).performClick();
        // The filter button must start an activity for a result, and its intent must carry the
        // category's collection id.
        ShadowActivity.IntentForResult opened = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("gid://shopify/Collection/new", opened.intent.getStringExtra("categoryId"));
        // Robolectric only records the home's start request and does not carry it out, so the
        // filter screen is built from that same intent.
        CommonFiltersActivity filters = Robolectric.buildActivity(CommonFiltersActivity.class, opened.intent).setup().get();
        idleAdvancingClock();
        RecyclerView options = filters.findViewById(R.id.filterOptionsRecycler);
        assertEquals(List.of("Availability", "Product type", "Vendor", "Tag"), rows(options, 0));
        assertEquals("3 items", ((TextView) filters.findViewById(R.id.filterItemCount)).getText().toString());

        tap(options, "Availability");
        RecyclerView values = filters.findViewById(R.id.filterValuesRecycler);
        tap(values, "In stock (2)");
        // Once In stock (2) is selected, its row gains the check-mark prefix, and the last row
        // gives the matching count, 2 items.
        assertEquals(List.of("\u2713 In stock (2)", "Out of stock (0)", "2 items"), rows(values, 0));
        filters.findViewById(R.id.filtersApplyButton).performClick();
        assertTrue(filters.isFinishing());

        // Returns the filter screen's result code and intent to the home, as though that screen
        // had finished, matched by the intent it was started with.
        shadowOf(home).receiveResult(opened.intent, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        idleAdvancingClock();
        assertEquals(List.of("Linen shirt", "Wrap dress"), rows(products, R.id.itemTitleTv));

        // The sort bar is taken to be the first child of the list's parent, so reordering that
        // layout would break this lookup.
        ViewGroup sort = (ViewGroup) ((ViewGroup) products.getParent()).getChildAt(0);
        assertEquals(View.VISIBLE, sort.getVisibility());
        for (int i = 0; i < sort.getChildCount(); i++) {
            if ("Price: high to low".contentEquals(((TextView) sort.getChildAt(i)).getText())) {
                sort.getChildAt(i).performClick();
            }
        }
        idleAdvancingClock();
        // Price high to low puts Wrap dress before Linen shirt. Canvas tote stays out, so the
        // earlier filter still holds after sorting.
        assertEquals(List.of("Wrap dress", "Linen shirt"), rows(products, R.id.itemTitleTv));
        assertTrue(sort.isEnabled());
    }

    @Test
    public void theFiltersOfACollectionTheStoreLacksShowTheErrorView() {
        // Only the extra is set; buildActivity supplies the activity class.
        Intent intent = new Intent().putExtra("categoryId", "gid://shopify/Collection/tops");
        CommonFiltersActivity filters = Robolectric.buildActivity(CommonFiltersActivity.class, intent).setup().get();
        idleAdvancingClock();
        // For a collection id the store's data lacks, the filter screen must end with its error
        // view shown and its progress view gone.
        assertEquals(View.VISIBLE, filters.findViewById(R.id.filterError).getVisibility());
        assertEquals(View.GONE, filters.findViewById(R.id.filterProgress).getVisibility());
    }
}

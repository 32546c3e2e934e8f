/*
 * Runs UiTaskRunnable jobs and a collection scroll listener under Robolectric. It checks their
 * effects on activities, adapters, the application instance, preferences, analytics and the cart.
 * Each UiTaskRunnable overload takes a different set of inputs and runs synchronously through
 * run(). Work posted to the main thread is drained with idle or the await helper. The locale and
 * category tests put back what they change, because those values outlive a single test.
 */
package app.ui.callbacks;

import static com.belrito.MainLooper.idle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.activity.IntegrationSearchFilterActivity;
import com.belrito.base.activity.UiTaskRunnable;
import com.belrito.base.adapter.AllCollectionsType2SubAdapter;
import com.belrito.base.fragment.AllCollectionType2SubFragment;
import com.belrito.base.fragment.CommonEditProfileFragment;
import com.belrito.base.model.Customer;
import com.belrito.base.model.Product;
import com.belrito.base.service.AppConfigService;
import com.belrito.base.util.ResultListener;
import com.belrito.base.view.BelritoTextView;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;

import analytics.AnalyticsManager;
import callback.CategoryCallback;
import io.realm.RealmList;
import io.realm.Realm;
import storefront.StorefrontCollection;
import storefront.StorefrontServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CallbackJobsTest {
    @Before
    public void setUp() {
        // Drains main-thread tasks left over from earlier, so they cannot run in the middle of a
        // test.
        idle();
    }

    /** Runs the main thread's tasks until the condition holds (at most 10 s). */
    private static void await(java.util.function.BooleanSupplier condition) {
        // Gives up silently after 10 s, so callers assert the condition again afterwards to get a
        // clear failure.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
        }
    }

    private static void layout(RecyclerView list) {
        // An exact 1080 by 1920 size makes the list measure and lay out its children, so the
        // scroll listener can see which positions are visible.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void searchResultsGoToTheListWithTheirAnalytics() throws Exception {
        // Built without setup, so no lifecycle callbacks run. Only the fields the job reads are
        // set.
        IntegrationSearchFilterActivity activity = Robolectric.buildActivity(IntegrationSearchFilterActivity.class).get();
        activity.productCount = 1;
        JSONObject response = new JSONObject("{\"items\":[{\"id\":\"a\"},{\"id\":\"b\"}],\"pagination\":{\"total_pages\":3}}");
        List<Object[]> pages = new ArrayList<>();
        ResultListener listener = (items, cursor, hasNext, filters, index) -> pages.add(new Object[] {items, cursor, hasNext});
        // Two items and total_pages 3 give the listener both items, the cursor string 1 and
        // hasNext true.
        new UiTaskRunnable(activity, true, new Object[] {response}, "shirt", listener, 1).run();
        assertEquals(2, ((List<?>) pages.get(0)[0]).size());
        assertEquals("1", pages.get(0)[1]);
        assertEquals(true, pages.get(0)[2]);
        assertTrue(activity.searchLoaded);
        List<com.google.firebase.messaging.p_2> sent = AnalyticsManager.getInstance().sentEvents;
        // The most recent analytics event carries the search term.
        assertEquals("shirt", sent.get(sent.size() - 1).d_2);
    }

    @Test
    public void collectionListLoadsTheNextPageOnScrollUntilTheLast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AllCollectionType2SubFragment fragment = new AllCollectionType2SubFragment();
        fragment.loadingView = new View(activity);
        // Starts hidden, so the final check can show that it is still hidden.
        fragment.loadingView.setVisibility(View.GONE);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        AllCollectionsType2SubAdapter adapter = new AllCollectionsType2SubAdapter();
        list.setAdapter(adapter);
        // The first page loads asynchronously, hence the wait for 20 items.
        fragment.loadMore(adapter);
        await(() -> adapter.items.size() == 20);
        assertEquals(20, adapter.items.size());
        AllCollectionType2ScrollListener scroll = new AllCollectionType2ScrollListener(fragment);
        // Scrolls to the last loaded item and lays out the list, after which a scroll event starts
        // loading the next page.
        list.scrollToPosition(19);
        layout(list);
        scroll.onScrolled(list, 0, 30);
        await(() -> adapter.items.size() == 22);
        assertEquals(22, adapter.items.size());
        // The second load adds only two more, 22 in all, and marks the end.
        assertTrue(adapter.endReached);
        layout(list);
        // Once endReached is set, another scroll loads nothing and the loading view stays GONE.
        scroll.onScrolled(list, 0, 30);
        idle();
        assertEquals(22, adapter.items.size());
        assertEquals(View.GONE, fragment.loadingView.getVisibility());
    }

    @Test
    public void startUpPicksTheStoreLanguageOfTheDevice() {
        Locale device = Locale.getDefault();
        try {
            // The device locale has language zh and country TW. Of the store's en and tw, tw is
            // chosen, even though the language code is zh.
            Locale.setDefault(new Locale("zh", "TW"));
            ArrayList<String> languages = new ArrayList<>();
            languages.add("en");
            languages.add("tw");
            new UiTaskRunnable(new AppConfigService(), true, new Object[] {languages}, null, null, 5).run();
            assertEquals("tw", BelritoApplication.instance.preferences.getString("languageCode", null));
            assertEquals(languages, BelritoApplication.instance.availableLanguages);
        } finally {
            // The default Locale is JVM-wide, so it is restored even when an assertion fails.
            Locale.setDefault(device);
        }
    }

    @Test
    public void translatedProductTextsAreApplied() throws Exception {
        Product product = new Product();
        product.setTitle("Shirt");
        ArrayList<Object> products = new ArrayList<>();
        products.add(product);
        // The translation names entity type product, key keyName and index 0, so it replaces the
        // title of the first product in the list.
        JSONObject answer = new JSONObject("{\"translations\":[{\"entityType\":\"product\",\"key\":\"keyName\",\"index\":0,\"text\":\"Hemd\"}]}");
        Object[][] got = new Object[1][];
        new UiTaskRunnable(true, new Object[] {answer}, products, products, (result, success) -> got[0] = result).run();
        assertEquals("Hemd", product.getTitle());
        // The callback's first result is the product list itself.
        assertEquals(products, got[0][0]);
    }

    @Test
    public void collectionTitleFallsBackWhenTheCategoryHasNone() throws Exception {
        // The category list lives on the shared application instance, so it is cleared both before
        // and after the test.
        BelritoApplication.instance.categories.clear();
        // This category has id 7 and no title. The collection id also ends in 7, and the
        // collection's own title, Sale, is what reaches the callback.
        BelritoApplication.instance.categories.add(new com.google.gson.Gson().fromJson("{\"id\":\"7\"}", io.swagger.client.model.CategoryDto.class));
        StorefrontCollection collection = new StorefrontCollection(new JSONObject("{\"id\":\"gid://shopify/Collection/7\",\"title\":\"Sale\"}"));
        String[] title = new String[1];
        CategoryCallback sink = (items, t) -> title[0] = t;
        new UiTaskRunnable(collection, true, new Object[] {null}, new RealmList<Object>(), sink, 4).run();
        assertEquals("Sale", title[0]);
        BelritoApplication.instance.categories.clear();
    }
    @Test
    public void reorderPutsTheOrderedProductsInTheCartAndOpensTheBasket() {
        // The cart is shared application state, so it is emptied first to make the final count
        // reflect only this reorder.
        com.belrito.base.util.AppUtils.resetCart();
        Product product = new Product();
        product.setId("reorder-1");
        com.belrito.base.model.ProductVariant variant = new com.belrito.base.model.ProductVariant();
        variant.setVariantId("gid://shopify/ProductVariant/1010");
        io.realm.RealmList<com.belrito.base.model.ProductVariant> variants = new io.realm.RealmList<>();
        variants.add(variant);
        product.setVariants(variants);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(product);
        realm.g();
        BelritoBaseActivity activity = Robolectric.buildActivity(BelritoBaseActivity.class).setup().get();
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(activity).setMessage("reorder").show();
        ArrayList<Object> lines = new ArrayList<>();
        // One line names the stored product and the other names an id that was never stored. The
        // final count of 1 shows only one of them reaches the cart.
        lines.add(new orders.OrderLine("reorder-1"));
        lines.add(new orders.OrderLine("not-stored"));
        new UiTaskRunnable(activity, true, lines, new java.util.HashMap<String, Integer>(), dialog, 2).run();
        // The job itself dismisses the dialog.
        assertFalse(dialog.isShowing());
        // The basket start may be posted rather than immediate, so the test waits until an
        // activity start is recorded.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(com.belrito.base.activity.CommonBasketActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, BelritoApplication.getCartItems().size());
    }

    @Test
    public void ordersTabAsksALoggedOutCustomerToLogIn() {
        // The shared application instance is set to logged out before the orders tab job runs.
        BelritoApplication.instance.loggedIn = false;
        com.belrito.base.activity.ThemeBaseActivity activity = Robolectric.buildActivity(com.belrito.base.activity.ThemeBaseActivity.class).get();
        com.belrito.base.model.HomeTab tab = new com.belrito.base.model.HomeTab();
        tab.setId("orders-tab");
        new UiTaskRunnable(activity, true, tab, activity, (short) 0, 3).run();
        android.content.Intent login = shadowOf(activity).getNextStartedActivity();
        // The login intent carries from=order and the tab id as menuId.
        assertEquals(com.belrito.base.activity.CommonLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("order", login.getStringExtra("from"));
        assertEquals("orders-tab", login.getStringExtra("menuId"));
    }
}

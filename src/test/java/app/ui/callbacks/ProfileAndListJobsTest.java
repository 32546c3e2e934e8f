/*
 * Drives the app's background jobs and callbacks by hand, each against a real list fragment,
 * product web view or home screen, and checks what each job leaves on screen. listPage builds a
 * list fragment with an empty adapter and makes sure a Setup row exists in the default Realm.
 * productsPage wraps a storefront products page in a SuccessResult. Each test calls a job's run()
 * or onResult directly on the test thread. Then idle() drains the main looper so that the UI
 * updates the job posted are applied before the assertions.
 */
package app.ui.callbacks;

import static com.belrito.MainLooper.idle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.BaseProductDetailActivity;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.activity.UiTaskRunnable;
import com.belrito.base.fragment.BaseListFragment;
import com.belrito.base.fragment.CommonProfileFragment;
import com.belrito.base.model.Customer;
import com.belrito.base.model.Product;
import com.belrito.base.model.ShopInfo;
import com.belrito.base.view.TouchyWebView;
import com.belrito.theme3.activity.Theme3MainActivity;
import com.belrito.theme3.adapter.Theme3ItemListAdapter;
import com.bugsnag.android.Bugsnag;
import com.google.gson.JsonParser;

import app.callback.BoolTask;
import app.callback.MultiCallback2;
import app.callback.TaskRunnable2;
import app.storefront.QueryRoot;
import app.storefront.SuccessResult;
import app.ui.click.ViewClickListener;
import io.realm.Realm;
import io.swagger.client.ApiException;
import io.swagger.client.model.CustomerInfoRequestDto;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ProfileAndListJobsTest {
    @Before
    public void setUp() {
        // Drains whatever the application's start left on the main looper, so that each test
        // begins on a quiet thread.
        idle();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    /** A product list page on a screen with an empty list. */
    private static BaseListFragment listPage() {
        BelritoBaseActivity activity = Robolectric.buildActivity(BelritoBaseActivity.class).setup().get();
        BaseListFragment list = new BaseListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(list, "list").commitNow();
        Realm realm = Realm.getDefaultInstance();
        // The Setup row is inserted only when none exists, so calling listPage twice against one
        // Realm still leaves a single row.
        if (realm.where(com.belrito.base.model.Setup.class).findFirst() == null) {
            realm.beginTransaction();
            realm.copyToRealm(new com.belrito.base.model.Setup());
            realm.g();
        }
        // The recycler view and adapter are assigned by hand, and the adapter starts on an empty
        // ArrayList, so any item count asserted later comes only from the job under test.
        list.recyclerView = new RecyclerView(activity);
        list.adapter = new Theme3ItemListAdapter(activity, new ArrayList(), "list");
        list.recyclerView.setAdapter(list.adapter);
        return list;
    }

    private static SuccessResult productsPage(String edges, boolean hasNextPage) throws Exception {
        // Single quotes keep the template readable and are all turned into double quotes before
        // parsing, so edge text must not contain an apostrophe. For example, productsPage("",
        // false) parses
        // {"products":{"edges":[],"pageInfo":{"hasNextPage":false,"hasPreviousPage":false}}}.
        String json = "{'products':{'edges':[" + edges + "],'pageInfo':{'hasNextPage':" + hasNextPage + ",'hasPreviousPage':false}}}";
        return new SuccessResult(new SuccessResult.Response(new QueryRoot(JsonParser.parseString(json.replace('\'', '"')).getAsJsonObject())));
    }

    @Test
    public void storefrontAndSearchPagesFillTheListFragment() throws Exception {
        BaseListFragment list = listPage();
        View loading = new View(list.getActivity());
        // Two edges, with cursors c1 and c2, and hasNextPage true: the assertions expect both
        // nodes in the adapter, the last edge's cursor c2 kept for the next request, and the
        // loading view hidden.
        new app.tasks.TaskRunnable(null, productsPage("{'cursor':'c1','node':{'id':'gid://shopify/Product/31','title':'Linen shirt'}},"
                + "{'cursor':'c2','node':{'id':'gid://shopify/Product/32','title':'Wool coat'}}", true),
                list.getActivity(), new Product(), new MultiCallback2(false, list, null, loading), 4).run();
        idle();
        assertEquals(2, list.adapter.items.size());
        assertEquals("c2", list.cursor);
        assertEquals(true, list.hasNextPage);
        assertEquals(View.GONE, loading.getVisibility());

        // The loading view is shown again so that this half can prove the search listener hides it
        // as well. Afterwards the adapter holds 1 item rather than 3, so this page replaced the
        // storefront items, and total_pages 1 turns hasNextPage off.
        loading.setVisibility(View.VISIBLE);
        list.page = 1;
        new FragmentResultListener(list, loading, true).onResult(
                new Object[] {new JSONObject("{\"items\":[{\"id\":\"a\"}],\"pagination\":{\"total_pages\":1}}")}, true);
        idle();
        assertEquals(1, list.adapter.items.size());
        assertEquals(false, list.hasNextPage);
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void anEmptyLastStorefrontPageEndsTheListsPaging() throws Exception {
        BaseListFragment list = listPage();
        // hasNextPage is set to true first, so the test shows that an empty last page turns it off
        // rather than finding it already false; cursor stays null because no edge supplied one.
        list.hasNextPage = true;
        new app.tasks.TaskRunnable(null, productsPage("", false), list.getActivity(), new Product(),
                new MultiCallback2(false, list, null, new View(list.getActivity())), 4).run();
        idle();
        assertEquals(false, list.hasNextPage);
        assertNull(list.cursor);
        assertTrue(list.adapter.items.isEmpty());
    }

    @Test
    public void productDescriptionLoadsIntoTheWebViewOnTheShopsDomain() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(new com.google.gson.Gson().fromJson("{id:'shop',domain:'sample.store'}", ShopInfo.class));
        realm.g();
        // The activity is only built, never set up, so none of its lifecycle callbacks have run
        // when the runnable uses it.
        BaseProductDetailActivity pdp = Robolectric.buildActivity(BaseProductDetailActivity.class).get();
        TouchyWebView web = new TouchyWebView(pdp, null);
        // The expected data shows the image URL from the Object array placed as an img tag before
        // the description HTML, all inside an html and body wrapper.
        new UiTaskRunnable(pdp, true, new Object[] {"https://cdn.example/1.png"}, "<p>Soft linen</p>", web, 0).run();
        // Robolectric's ShadowWebView records the last loadDataWithBaseURL call, so the base URL
        // and data can be read without rendering.
        ShadowWebView.LoadDataWithBaseURL loaded = ((ShadowWebView) org.robolectric.shadow.api.Shadow.extract(web)).getLastLoadDataWithBaseURL();
        assertEquals("https://sample.store", loaded.baseUrl);
        assertEquals("<html><body><img src=\"https://cdn.example/1.png\"/><p>Soft linen</p></body></html>", loaded.data);
    }

    @Test
    public void ordersTabOpensTheOrdersPageForASignedInCustomer() {
        // Being signed in makes the tab open the orders fragment inside this activity; the last
        // assertion confirms that no other activity was started.
        BelritoApplication.instance.loggedIn = true;
        com.belrito.base.activity.ThemeBaseActivity activity = Robolectric.buildActivity(com.belrito.base.activity.ThemeBaseActivity.class).setup().get();
        android.widget.FrameLayout container = new android.widget.FrameLayout(activity);
        // The container is given the id R.id.container and made the content view, so the fragment
        // transaction finds a view with that id to place the fragment in.
        container.setId(R.id.container);
        activity.setContentView(container);
        com.belrito.base.model.HomeTab tab = new com.belrito.base.model.HomeTab();
        tab.setId("orders-tab");
        // The assertions expect the tab's id "orders-tab" as the shown fragment's tag, and exactly
        // one back-stack entry from this one transaction.
        new UiTaskRunnable(activity, true, tab, activity, (short) 1, 3).run();
        idle();
        androidx.fragment.app.Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(com.belrito.base.fragment.CommonOrderFragment.class, shown.getClass());
        assertEquals("orders-tab", shown.getTag());
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

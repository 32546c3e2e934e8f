/*
 * Runs one of three follow-ups on the UI thread, chosen by which constructor built it. The shared
 * fields owner, data and extra hold different types in each mode, and run casts them back. Mode 0
 * applies a list response to a BaseListFragment: it hides the loading view, stores the JSON,
 * clears the list if asked, appends the parsed products and sets hasNextPage. Mode 1 opens the
 * product screen for a category with a chosen sort. Mode 2 cancels a dialog; it then sends a
 * prepared request on success or shows an error alert on failure.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.ArrayMap;
import android.view.View;

import com.belrito.R;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.fragment.BaseFragment;
import com.belrito.base.fragment.BaseListFragment;
import com.belrito.base.model.AppConfig;
import com.belrito.base.model.SortOption;
import com.belrito.base.service.RequestService;
import com.belrito.base.util.ActivityHolder;
import com.belrito.base.util.AlertDialogBuilder;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.DialogResultCallback;
import com.belrito.base.util.ScreenType;
import com.belrito.theme3.adapter.Theme3ItemListAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

import app.support.CompositeListener;
import events.PushTitleEvent;
import helpers.FilterTextFormatter;
import storage.RealmQueries;
import app.storefront.ProductCollectionSortKeys;

public final class ResultRunnable implements Runnable {
    public final int mode;
    public final boolean success;
    public final boolean flag;
    public final Object data;
    public final Object extra;
    public final Object owner;

    /**
     * Mode 0 fields: owner is the listener whose fragment gets the page, data is the loading view,
     * extra is the raw results and flag is the clear-first choice.
     */
    public ResultRunnable(FragmentResultListener fragmentResultListener, View view, boolean success, Object[] results, boolean clearFirst) {
        this.mode = 0;
        this.owner = fragmentResultListener;
        this.data = view;
        this.success = success;
        this.extra = results;
        this.flag = clearFirst;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                View view = (View) this.data;
                Object[] results = (Object[]) this.extra;
                BaseListFragment baseListFragment = ((FragmentResultListener) this.owner).fragment;
                try {
                    // The loading view is hidden even when the request failed; after a failure
                    // nothing else changes.
                    view.setVisibility(View.GONE);
                    if (this.success) {
                        try {
                            // results[0] must be the response JSONObject. A different type or an
                            // empty array ends the update here, after the view was hidden but
                            // before the list changes.
                            baseListFragment.responseJson = (JSONObject) results[0];
                        } catch (Exception unused) {
                            return;
                        }
                        if (this.flag) {
                            baseListFragment.adapter.items.clear();
                            baseListFragment.adapter.notifyDataSetChanged();
                            baseListFragment.recyclerView.scrollToPosition(0);
                        }
                        Theme3ItemListAdapter adapter = baseListFragment.adapter;
                        // A null product list adds no rows, but hasNextPage is still worked out
                        // from the same response.
                        ArrayList products = FilterTextFormatter.parseProducts(baseListFragment.responseJson);
                        if (products != null) {
                            adapter.items.addAll(products);
                            adapter.notifyDataSetChanged();
                        }
                        // With the searchanise integration, more pages exist only if the response
                        // parses to a product list and reports more results. Otherwise the
                        // pagination read for the current page number decides.
                        if (AppConfig.hasIntegration("searchanise")) {
                            baseListFragment.hasNextPage = FilterTextFormatter.parseProducts(baseListFragment.responseJson) != null && FilterTextFormatter.hasMoreResults(baseListFragment.responseJson);
                            return;
                        } else {
                            baseListFragment.hasNextPage = FilterTextFormatter.getPagination(baseListFragment.responseJson, baseListFragment.page).hasNext;
                            return;
                        }
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                ActivityHolder activityHolder = (ActivityHolder) this.owner;
                if (this.success) {
                    // Mode 1 fields: flag is the reverse order, data is the GraphQL sort key name
                    // and extra is the category id. On failure the runnable does nothing.
                    SortOption sortOption = new SortOption();
                    sortOption.reverse = this.flag;
                    sortOption.sortKey = ProductCollectionSortKeys.fromGraphQl((String) this.data);
                    sortOption.setApplied(false);
                    String categoryId = (String) this.extra;
                    // The category's title is looked up in the default Realm and passed in a
                    // PushTitleEvent to v7.d.b().e before the screen opens.
                    v7.d.b().e(new PushTitleEvent(RealmQueries.findCategory(io.realm.Realm.getDefaultInstance(), categoryId).getTitle()));
                    // The sort option, showcase id, source and category id go into the ArrayMap
                    // held by the CompositeListener, which is turned into the Bundle that
                    // createFragment receives.
                    CompositeListener bundleHolder = CompositeListener.createArrayMapHolder();
                    ((ArrayMap) bundleHolder.target).put("sortKey", sortOption);
                    ((ArrayMap) bundleHolder.target).put("showcaseId", activityHolder.showcaseId);
                    ((ArrayMap) bundleHolder.target).put("from", "SHOWCASE");
                    ((ArrayMap) bundleHolder.target).put("categoryId", categoryId);
                    BaseFragment fragment = AppUtils.createFragment(ScreenType.PRODUCT.toString(), true, bundleHolder.toBundle());
                    // activityHolder.activity must be a BelritoBaseActivity, or the cast throws.
                    BelritoBaseActivity belritoBaseActivity = (BelritoBaseActivity) activityHolder.activity;
                    belritoBaseActivity.showFragment(R.id.container, belritoBaseActivity, fragment, "showcase", (short) 0);
                    return;
                }
                return;
            default:
                AlertDialog alertDialog = (AlertDialog) this.owner;
                // Mode 2: the dialog in owner is cancelled before the outcome is checked, so it
                // closes in both cases.
                alertDialog.cancel();
                if (this.success) {
                    String request = AppUtils.prepareRequest((String) this.data);
                    // The new DialogResultCallback gets the activity, the same dialog, the stored
                    // flag and code 1. RequestService.execute then sends the prepared request with
                    // code 1.
                    DialogResultCallback callback = new DialogResultCallback((Activity) this.extra, alertDialog, this.flag, 1);
                    RequestService.execute(callback, request, 1);
                    return;
                } else {
                    Activity activity = (Activity) this.extra;
                    // On failure the alert shows the error text and an OK button, and a
                    // StartupTask with code 18 is handed to it.
                    new AlertDialogBuilder(activity).showAlert(activity.getString(R.string.ann_error_has_occured), activity.getString(R.string.button_title_ok), new startup.StartupTask(18));
                    return;
                }
        }
    }

    public ResultRunnable(ActivityHolder activityHolder, boolean success, boolean reverse, String sortKey, String categoryId) {
        this.mode = 1;
        this.owner = activityHolder;
        this.success = success;
        this.flag = reverse;
        this.data = sortKey;
        this.extra = categoryId;
    }

    public ResultRunnable(AlertDialog alertDialog, boolean success, String request, Activity activity, boolean flag) {
        this.mode = 2;
        this.owner = alertDialog;
        this.success = success;
        this.data = request;
        this.extra = activity;
        this.flag = flag;
    }
}

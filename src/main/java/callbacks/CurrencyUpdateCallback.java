/*
 * Closes the waiting dialog when a request ends. On success it either replays a list cell's tap or
 * restarts the tab-bar home, depending on which constructor built it.
 */
package callbacks;

import com.belrito.base.util.AppUtils;
import com.belrito.theme3.activity.Theme3MainTabbarActivity;

import android.app.Dialog;

import com.belrito.base.service.ResultCallback;
import com.belrito.theme3.adapter.Theme3ItemListAdapter;

/**
 * Ends a product list cell's wait for its product: closes the progress dialog and, when the
 * product was fetched and stored, runs the cell's tap again, which now opens the product.
 */
public final class CurrencyUpdateCallback implements ResultCallback {
    /**
     * Exactly one of holder and activity is non-null, depending on which constructor was used.
     */
    public final Theme3ItemListAdapter.ItemListHolder holder;
    public final Dialog dialog;
    /** The tab-bar home whose currency changed, when the wait is the home's. */
    public final Theme3MainTabbarActivity activity;

    public CurrencyUpdateCallback(Theme3ItemListAdapter.ItemListHolder holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
        this.activity = null;
    }

    /** For the tab-bar home: once the configuration is loaded in the new currency, the home opens anew. */
    public CurrencyUpdateCallback(Theme3MainTabbarActivity activity, Dialog dialog) {
        this.holder = null;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onResult(Object[] result, boolean success) {
        // Dismissed first, on failure too, so the waiting dialog never stays open.
        dialog.dismiss();
        if (success && holder != null) {
            // Replays the tap with the cell's own view.
            holder.onClick(holder.itemView);
        } else if (success) {
            // Reached only when built with the activity constructor, since holder is null there;
            // on failure neither branch runs.
            AppUtils.restartActivity(activity);
        }
    }
}

package callbacks;

import android.app.Dialog;

import com.belrito.base.service.ResultCallback;
import com.belrito.theme3.adapter.Theme3ItemListAdapter;

/**
 * Ends a product list cell's wait for its product: closes the progress dialog and, when the
 * product was fetched and stored, runs the cell's tap again, which now opens the product.
 */
public final class CurrencyUpdateCallback implements ResultCallback {
    public final Theme3ItemListAdapter.ItemListHolder holder;
    public final Dialog dialog;

    public CurrencyUpdateCallback(Theme3ItemListAdapter.ItemListHolder holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onResult(Object[] result, boolean success) {
        dialog.dismiss();
        if (success) {
            holder.onClick(holder.itemView);
        }
    }
}

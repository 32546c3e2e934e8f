/*
 * Fills the order list from an order connection once a translation step calls back, then hides the
 * progress bar.
 */
package app.ui.callbacks;

import android.view.View;

import app.storefront.OrderConnection;
import app.storefront.OrderEdge;
import com.belrito.base.adapter.OrderShopifyAdapter;
import com.belrito.base.fragment.CommonOrderFragment;

import java.util.List;

/**
 * Shows an order list once its texts are translated (or when nothing is to be translated).
 */
public final class OrderResultCallback {
    /**
     * The screen whose list and progress bar are updated.
     */
    private final CommonOrderFragment fragment;
    private final OrderConnection orders;

    public OrderResultCallback(CommonOrderFragment fragment, OrderConnection orders) {
        this.fragment = fragment;
        this.orders = orders;
    }

    /** Sets the order list's adapter with the connection's orders. */
    @SuppressWarnings("unchecked")
    public void onResult(Object[] translated, boolean success) {
        // The unchecked cast relies on edges holding OrderEdge items; a wrong element type fails
        // only later, when the adapter reads the items.
        List<OrderEdge> edges = (List<OrderEdge>) orders.getFieldValue("edges");
        // Neither the translated texts nor success is read, so a failed translation shows the list
        // the same way.
        fragment.orderList.setAdapter(new OrderShopifyAdapter(edges, fragment.getActivity(), fragment.progressBar));
        // The progress bar is hidden only after the adapter is set, so it covers the moment the
        // list changes.
        fragment.progressBar.setVisibility(View.GONE);
    }
}

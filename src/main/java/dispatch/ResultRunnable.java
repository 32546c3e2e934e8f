package dispatch;

import android.view.View;

import com.belrito.R;
import com.belrito.base.activity.BasketCheckoutEventProcessor;
import com.belrito.base.activity.CheckoutJsBridge;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.activity.ResultDispatcher;
import com.belrito.base.util.AlertDialogBuilder;

import java.util.HashMap;

/**
 * A request's result on the UI thread, by id. 9: the basket reloaded after a canceled checkout
 * (the loading view hidden; success shows the items and totals, a failure with item errors shows
 * them). 16: a page's cart request; a failure's first message is shown in an alert.
 */
public final class ResultRunnable implements Runnable {
    private final Object target;
    private final boolean success;
    private final Object[] result;
    private final int id;

    public ResultRunnable(Object target, boolean success, Object[] result, int id) {
        this.target = target;
        this.success = success;
        this.result = result;
        this.id = id;
    }

    @Override
    public void run() {
        if (id == 9) {
            CommonBasketActivity activity = ((BasketCheckoutEventProcessor) target).activity;
            if (activity.loadingView != null) {
                activity.loadingView.setVisibility(View.GONE);
            }
            if (success) {
                activity.reloadItems();
                activity.updateTotals();
            } else if (result != null && result.length == 2) {
                activity.basketAdapter.setItemErrors((HashMap) result[1]);
                activity.reloadItems();
                activity.updateTotals();
            }
            return;
        }
        if (!success && result != null && result.length > 0) {
            CheckoutJsBridge bridge = (CheckoutJsBridge) ((ResultDispatcher) target).target;
            new AlertDialogBuilder(bridge.activity).showMessage((String) result[0], bridge.activity.getString(R.string.button_title_ok).toUpperCase(), null);
        }
    }
}

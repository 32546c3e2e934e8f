package tasks;

import com.belrito.base.activity.BasketCheckoutEventProcessor;
import com.belrito.base.activity.CommonBasketActivity;

/**
 * Shows the basket of a checkout event processor anew: its items, then its totals.
 */
public final class IndexRunnable implements Runnable {
    private final Object target;
    private final int id;

    public IndexRunnable(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void run() {
        CommonBasketActivity activity = ((BasketCheckoutEventProcessor) target).activity;
        activity.reloadItems();
        activity.updateTotals();
    }
}

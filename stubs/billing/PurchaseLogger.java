// Stand-in for the analytics SDK's purchase logger: no billing service is bound here, and the
// purchases it is handed are kept, in-app ones and subscriptions apart, for reading.
package billing;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The bound billing service (none) and the purchases logged. */
public final class PurchaseLogger {
    public static volatile Object billingService;

    public static final List<String> loggedPurchases = Collections.synchronizedList(new ArrayList<>());
    public static final List<String> loggedSubscriptions = Collections.synchronizedList(new ArrayList<>());

    private PurchaseLogger() {
    }

    /** Keeps the purchases (JSON strings) as subscriptions or in-app purchases; null logs none. */
    public static void logPurchases(Context context, ArrayList<String> purchases, boolean subscriptions) {
        if (purchases == null) {
            return;
        }
        (subscriptions ? loggedSubscriptions : loggedPurchases).addAll(purchases);
    }
}

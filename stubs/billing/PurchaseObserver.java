// Stand-in for the analytics SDK's purchase tracker: it tracks purchases only where the store's
// billing service classes are present, which they are not here.
package billing;

import sdk.AppIdProvider;

/** Starts tracking purchases. */
public final class PurchaseObserver {
    public static final PurchaseObserver instance = new PurchaseObserver();

    /** True once tracking has started. */
    public volatile boolean tracking;

    private PurchaseObserver() {
    }

    public void startTracking() {
        if (BillingReflection.instance.findClass(AppIdProvider.getApplicationContext(),
                "com.android.vending.billing.IInAppBillingService$Stub") != null) {
            // Only sets the flag; the SDK also registers activity callbacks that log purchases.
            tracking = true;
        }
    }
}

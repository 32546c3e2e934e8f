// Stand-in for the analytics SDK's in-app billing reader, which reaches the store's billing
// service by reflection: the classes and methods are looked up for real, but no billing service
// runs here, so every purchase query answers none (unpaid). The filter keeps purchases of the last
// day not passed before.
package billing;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Reads purchases (JSON strings) from the billing service. */
public final class BillingReflection {
    public static final BillingReflection instance = new BillingReflection();

    private static final long DAY_SECONDS = 86400L;

    /** The purchase token last passed by filterPurchases, per product id. */
    private final Map<String, String> passedTokens = new HashMap<>();

    private BillingReflection() {
    }

    /** The current in-app purchases not passed before. */
    public static ArrayList<String> getPurchases(Context context, Object billingService) {
        return instance.filterPurchases(instance.getPurchasesOfType(context, billingService, "inapp"));
    }

    public Class<?> findClass(Context context, String className) {
        try {
            return context.getClassLoader().loadClass(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The class's first public method of that name, or null. */
    public Method findMethod(Class<?> owner, String name) {
        for (Method method : owner.getMethods()) {
            if (method.getName().equals(name)) {
                return method;
            }
        }
        return null;
    }

    /** The purchase history: none. */
    public ArrayList<String> getPurchaseHistory(Context context, Object billingService) {
        // Always empty; the SDK reads the history from the billing service by reflection, page by
        // page.
        return new ArrayList<>();
    }

    /** The current purchases of the type ("inapp" or "subs"): none. */
    public ArrayList<String> getPurchasesOfType(Context context, Object billingService, String type) {
        // Always empty; the SDK calls the billing service's getPurchases by reflection and follows
        // its continuation tokens.
        return new ArrayList<>();
    }

    /**
     * The purchases made within the last day whose token was not passed before for their product;
     * unreadable ones are left out.
     */
    public synchronized ArrayList<String> filterPurchases(ArrayList<String> purchases) {
        ArrayList<String> filtered = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000L;
        for (String purchase : purchases) {
            try {
                JSONObject json = new JSONObject(purchase);
                String productId = json.getString("productId");
                String token = json.getString("purchaseToken");
                if (now - json.getLong("purchaseTime") / 1000L > DAY_SECONDS || token.equals(passedTokens.get(productId))) {
                    continue;
                }
                passedTokens.put(productId, token);
                filtered.add(purchase);
            } catch (JSONException e) {
                // left out
            }
        }
        return filtered;
    }
}

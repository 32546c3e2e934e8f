/*
 * Collects key-value pairs in map and copies them into a Bundle as strings.
 */
package bundles;

import android.os.Bundle;
import android.util.ArrayMap;

import java.util.Map;

/**
 * Collects a page's arguments in a map and turns them into a Bundle of strings.
 */
public final class BundleBuilder {
    /**
     * Filled directly by callers before build is called.
     */
    public final ArrayMap<String, Object> map = new ArrayMap<>();

    public static BundleBuilder create() {
        return new BundleBuilder();
    }

    public Bundle build() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // String.valueOf turns every value into text, and null into "null", so readers must
            // use getString: an Integer 5 arrives as "5".
            bundle.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return bundle;
    }
}

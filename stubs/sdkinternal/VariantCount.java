// Stand-in for the analytics SDK's argument checks: a batch of requests must not be empty.
package sdkinternal;

import java.util.Collection;

/** Argument checks. */
public final class VariantCount {
    private VariantCount() {
    }

    /** Throws IllegalArgumentException when items is empty. */
    public static void requireNotEmpty(Collection<?> items) {
        if (items.isEmpty()) {
            throw new IllegalArgumentException("Container 'requests' cannot be empty");
        }
    }
}

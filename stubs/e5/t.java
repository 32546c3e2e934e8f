// Stand-in for the Kotlin standard library's collectionSizeOrDefault.
package e5;

import java.util.Collection;

/** Size hints. */
public final class t {
    private t() {
    }

    /** The size of a collection, or the default for any other iterable. */
    public static int l(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}

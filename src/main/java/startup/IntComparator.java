/*
 * Sorts by each element's FilterOption order, so options with order 1, 3 and 2 come out 1, 2, 3.
 */
package startup;

import java.util.Comparator;

/**
 * Orders filter options by their sort order; anything else counts as 0. The kind is the one its
 * caller gives (20, the filter list).
 */
public final class IntComparator implements Comparator<Object> {
    public final int kind;

    public IntComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Integer.compare instead of subtraction, so very large or negative orders can't overflow
        // the sign.
        return Integer.compare(order(a), order(b));
    }

    private static int order(Object o) {
        return o instanceof filtermodel.FilterOption ? ((filtermodel.FilterOption) o).order : 0;
    }
}

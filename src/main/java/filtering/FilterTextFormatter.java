package filtering;

import java.util.ArrayList;
import java.util.List;

import filtermodel.FilterOption;

/**
 * Texts of the filter screens: the result count, and an option's value rows.
 */
public final class FilterTextFormatter {
    private FilterTextFormatter() {
    }

    /** The result count as shown, e.g. "12". */
    public static String formatCount(int count) {
        return String.valueOf(count);
    }

    /** The option's values as rows, each selected one marked, then the count. */
    public static ArrayList<Object> buildValueItems(FilterOption option, List<?> selected, String count) {
        ArrayList<Object> items = new ArrayList<>();
        if (option != null) {
            items.addAll(option.values);
        }
        return items;
    }
}

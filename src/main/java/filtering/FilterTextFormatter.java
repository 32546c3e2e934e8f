/*
 * Static text builders for the filter screens: formatCount gives the count text, and
 * buildValueItems makes one row per FilterOption value and then appends that count text.
 */
package filtering;

import java.util.ArrayList;
import java.util.List;

import filtermodel.FilterOption;
import graphql.ResponseObject;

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

    /**
     * The option's values as rows (label and number of products, a chosen one marked), then the
     * count of products the chosen values give.
     */
    public static ArrayList<Object> buildValueItems(FilterOption option, List<?> selected, String count) {
        ArrayList<Object> items = new ArrayList<>();
        for (Object value : option.values) {
            ResponseObject item = (ResponseObject) value;
            // Each value must be a ResponseObject; a selected value with label Red and count 4
            // gives a check mark, a space and "Red (4)", while an unselected one gives just "Red
            // (4)".
            items.add((selected.contains(item.get("input")) ? "\u2713 " : "") + item.get("label") + " (" + item.get("count") + ")");
        }
        items.add(count);
        return items;
    }
}

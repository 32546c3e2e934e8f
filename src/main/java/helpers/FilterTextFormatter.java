/*
 * Static readers over a JSONObject search response: parseProducts copies the product array into a
 * list, hasMoreResults compares the position reached with the total, and getPagination compares a
 * page number with the page count.
 */
package helpers;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads a product search response: its products, whether more results follow, and its paging.
 */
public final class FilterTextFormatter {
    private FilterTextFormatter() {
    }

    /** The response's "items" (or "products") array as a list; null when it has neither. */
    public static ArrayList parseProducts(JSONObject json) {
        // "items" is chosen whenever the key exists; if its value is not an array, optJSONArray
        // yields null and the method returns null without trying "products".
        JSONArray items = json.has("items") ? json.optJSONArray("items") : json.optJSONArray("products");
        if (items == null) {
            return null;
        }
        ArrayList<Object> products = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            products.add(items.opt(i));
        }
        return products;
    }

    /** Whether the response's start plus its items fall short of its total. */
    public static boolean hasMoreResults(JSONObject json) {
        JSONArray items = json.optJSONArray("items");
        // Only "items" is counted and missing numbers read as 0: startIndex 20 with 10 items and
        // totalItems 45 gives 30 < 45, so true.
        return json.optInt("startIndex") + (items == null ? 0 : items.length()) < json.optInt("totalItems");
    }

    /** The paging of this page of the response: more follow while the page is below its page count. */
    public static Pagination getPagination(JSONObject json, int page) {
        // The response must contain a pagination object; with total_pages 5, page 3 has a next
        // page and page 5 does not, and a missing total_pages reads as 0.
        return new Pagination(page < json.optJSONObject("pagination").optInt("total_pages"));
    }

    /** A response's paging. */
    public static final class Pagination {
        public final boolean hasNext;

        Pagination(boolean hasNext) {
            this.hasNext = hasNext;
        }
    }
}

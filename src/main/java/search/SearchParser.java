/*
 * Static readers for one search response JSON. Products, paging and has-next go through
 * helpers.FilterTextFormatter, and filters are read straight from the object; each call parses on
 * its own, so any order works.
 */
package search;

import helpers.FilterTextFormatter;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Reads a search provider's response: products, filters and whether another page follows.
 */
public final class SearchParser {
    private SearchParser() {
    }

    /** The response's products; null when it has none. */
    public static ArrayList parseProducts(JSONObject json) {
        return FilterTextFormatter.parseProducts(json);
    }

    /** The paging of the response after the products already counted. */
    public static Pagination parsePagination(JSONObject json, int page) {
        // Only hasNext is kept from the formatter's result; page is passed through unchanged.
        return new Pagination(FilterTextFormatter.getPagination(json, page).hasNext);
    }

    /** Searchanise's own has-next flag: its start plus its items fall short of its total. */
    public static Boolean parseHasNextPage(JSONObject json) {
        return FilterTextFormatter.hasMoreResults(json);
    }

    /** The response's "filters" (null when it has none). */
    public static Object parseFilters(JSONObject json) {
        // optJSONArray also gives null when "filters" exists but isn't an array.
        return json.optJSONArray("filters");
    }

    /** A response's paging. */
    public static final class Pagination {
        public final Boolean hasNextPage;

        Pagination(Boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }
    }
}

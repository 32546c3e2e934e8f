/*
 * A mutable holder with one public field per result source; a field not filled in stays null.
 */
package searchevents;

import org.json.JSONObject;

import app.storefront.PredictiveSearchResult;

/**
 * A search result for the search screen: the back end's JSON, or the storefront's predictive
 * search.
 */
public final class SearchEvent {
    public JSONObject jsonResult;
    public PredictiveSearchResult predictiveSearch;
}

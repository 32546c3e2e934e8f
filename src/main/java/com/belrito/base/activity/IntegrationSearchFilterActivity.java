package com.belrito.base.activity;

import java.util.List;

import org.json.JSONObject;

/**
 * The search filter screen of the search integration: the last search response, its products
 * and paging, and the filters it shows.
 */
public class IntegrationSearchFilterActivity extends ThemeBaseActivity {
    public static int filterState;
    public JSONObject searchResponse;
    public Boolean hasNextPage;
    public int productCount;
    public List<Object> products;
    public Object filterData;
    public boolean searchLoaded;

    /** Marks that a search response has been applied. */
    public void onSearchLoaded() {
        searchLoaded = true;
    }
}

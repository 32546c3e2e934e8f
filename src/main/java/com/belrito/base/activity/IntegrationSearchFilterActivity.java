/*
 * Builds the search screen, which searches the storefront for the opening "query" extra and for
 * text submitted from the keyboard. search builds a GraphQL products query and sends it with
 * RequestService.loadCollections. On success toSearchResponse turns the answer into a JSON
 * response: it saves each product locally and fills products and productCount. UiTaskRunnable 1
 * then applies the response, and its listener hands the items to showResults. showResults refills
 * the two-column grid adapter and shows the empty view only when nothing was found.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.storefront.ResultVisitorTarget;
import com.belrito.R;
import com.belrito.base.model.Product;
import com.belrito.base.service.RequestService;
import com.belrito.base.util.ModelConverter;
import com.belrito.base.util.ResultListener;
import com.belrito.theme3.adapter.Theme3ItemListAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.bind.AnalyticsHub;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import querysupport.BuilderBase;

/**
 * The search filter screen of the search integration: the last search response, its products
 * and paging, and the filters it shows. It searches the store for the "query" it is opened with
 * and for what is typed in its field, and lists the products found as product cells.
 */
public class IntegrationSearchFilterActivity extends ThemeBaseActivity {
    public static int filterState;
    public JSONObject searchResponse;
    public Boolean hasNextPage;
    public int productCount;
    public List<Object> products;
    public Object filterData;
    public boolean searchLoaded;
    public EditText searchEditText;
    public TextView searchEmptyView;
    public RecyclerView searchResultsList;
    public Theme3ItemListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integration_search);
        searchEditText = findViewById(R.id.searchEditText);
        searchEmptyView = findViewById(R.id.searchEmptyView);
        searchResultsList = findViewById(R.id.searchResultsList);
        // The adapter starts with an empty list and the search hint.
        adapter = new Theme3ItemListAdapter(this, new ArrayList(), getString(R.string.search_hint));
        searchResultsList.setLayoutManager(new GridLayoutManager(this, 2));
        searchResultsList.setAdapter(adapter);
        searchEditText.setOnEditorActionListener((view, actionId, event) -> {
            // Returning false for other actions leaves them to the default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            search(view.getText().toString());
            return true;
        });
        String query = getIntent().getStringExtra("query");
        // Without a "query" extra the screen waits for the user to type.
        if (query != null) {
            searchEditText.setText(query);
            search(query);
        }
    }

    /**
     * Asks the store for the first products matching the query (the product fields the product
     * screen reads); the answer is applied as a search response (UiTaskRunnable task 1).
     */
    public void search(String query) {
        searchEmptyView.setText(R.string.search_loading);
        searchEmptyView.setVisibility(View.VISIBLE);
        // Only the first 20 products are asked for; writeString puts the query in as a string
        // literal.
        StringBuilder text = new StringBuilder("{products(first:20,query:");
        BuilderBase.writeString(text, query);
        text.append("){edges{node{id,");
        // The product fields are appended into the same builder through ResultVisitorTarget 26,
        // after "id,".
        new AnalyticsHub(3).defineProduct(new ResultVisitorTarget(26, text));
        // This closes the node, edges and products selections that were opened above.
        text.append("}},pageInfo{hasNextPage}}}");
        RequestService.loadCollections(text.toString(), (result, success) -> {
            // On failure the raw result is passed on; on success it is replaced by a one-element
            // array holding the converted response.
            Object[] payload = result;
            if (success) {
                try {
                    payload = new Object[] {toSearchResponse((JsonObject) result[0])};
                } catch (Exception e) {
                    // Any error while converting turns the answer into a failure, so a malformed
                    // answer takes the same path as a failed request.
                    success = false;
                }
            }
            new UiTaskRunnable(this, success, payload, query, (ResultListener)
                    (items, count, more, filters, index) -> showResults(items), 1).run();
            // A failure also replaces the loading text with the no-results text.
            if (!success) {
                searchEmptyView.setText(R.string.search_no_results);
            }
        });
    }

    /**
     * The store's answer as a search response: "items" (the products, kept locally so a cell
     * opens its product at once) and "pagination", whose page count passes the products counted
     * when more follow.
     */
    private JSONObject toSearchResponse(JsonObject data) throws Exception {
        JsonObject connection = data.getAsJsonObject("products");
        List<Object> nodes = new ArrayList<>();
        for (JsonElement edge : connection.getAsJsonArray("edges")) {
            // Each edge's node is wrapped in an app.storefront.Product before the conversion to
            // stored models.
            nodes.add(new app.storefront.Product(edge.getAsJsonObject().getAsJsonObject("node")));
        }
        JSONArray items = new JSONArray();
        for (Product product : ModelConverter.toRealmList(nodes)) {
            // Every product is saved before it is listed, so tapping a cell finds it locally.
            app.support2.AppUtils.saveProductPreservingFlags(product);
            items.put(product);
        }
        // A new list is made on every search, so the previous search's products are dropped.
        products = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            products.add(items.get(i));
        }
        productCount = items.length();
        boolean more = connection.getAsJsonObject("pageInfo").get("hasNextPage").getAsBoolean();
        JSONObject pagination = new JSONObject();
        // With 20 products and more to come, total_pages is 21; with 7 and none to come it is 7.
        pagination.put("total_pages", more ? productCount + 1 : productCount);
        return new JSONObject().put("items", items).put("pagination", pagination);
    }

    /** Lists the products found; with none, says so. */
    private void showResults(List items) {
        // The old results are cleared even when items is null, so a null list shows an empty grid.
        adapter.items.clear();
        if (items != null) {
            adapter.items.addAll(items);
        }
        adapter.notifyDataSetChanged();
        searchEmptyView.setText(R.string.search_no_results);
        // The empty view shows only when nothing was added, and its text is set to no-results
        // first.
        searchEmptyView.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Marks that a search response has been applied. */
    public void onSearchLoaded() {
        searchLoaded = true;
    }
}

/*
 * Builds the collection filter screen for a product list. onCreate copies the chosen ProductFilter
 * inputs from the opening intent into selectedFilters and shows FilterCategoriesFragment. Pages
 * call loadFilters with their holder and kind. loadFilters builds a storefront query whose filters
 * argument comes from filterArgument(selectedFilters). It refills filterOptions and resultItems
 * from the answer and then runs a BoolTask for that page. The apply button returns selectedFilters
 * as strings, together with the sort key it was opened with.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;

import com.belrito.R;
import com.belrito.base.fragment.filters.FilterCategoriesFragment;
import com.belrito.base.service.RequestService;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import app.callback.BoolTask;
import filtermodel.FilterOption;
import graphql.ResponseObject;

/**
 * The filters of a collection's product list (its filter button opens it, for request 100): the
 * storefront's filters of the collection, a page of each one's values to choose from, and the
 * number of products the chosen values let through; "show products" gives the choice back to the
 * list (extras selectedFilterList, selectedSortKey).
 */
public final class CommonFiltersActivity extends BelritoBaseActivity {

    /** The number of products the chosen filters give. */
    public int resultItems;
    /** The filter options loaded for the list (FilterOption, values as the storefront gives them). */
    public ArrayList<Object> filterOptions = new ArrayList<>();
    /** The chosen filters: the ProductFilter inputs of the values, as JSON text. */
    public ArrayList<Object> selectedFilters = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_filters);
        // The extra may be missing, and then nothing is chosen at first; each entry must be a
        // String, because the apply button casts every entry back.
        List<?> chosen = (List<?>) getIntent().getSerializableExtra("selectedFilterList");
        if (chosen != null) {
            selectedFilters.addAll(chosen);
        }
        findViewById(R.id.filtersApplyButton).setOnClickListener(view -> {
            ArrayList<String> inputs = new ArrayList<>();
            for (Object input : selectedFilters) {
                inputs.add((String) input);
            }
            // The sort key is not changed here; it goes back exactly as the opening intent gave
            // it.
            setResult(RESULT_OK, new Intent().putExtra("selectedFilterList", inputs)
                    .putExtra("selectedSortKey", getIntent().getStringExtra("selectedSortKey")));
            finish();
        });
        // The fragment is put in with replace, so a view that is already in the container is
        // dropped rather than stacked under it.
        getSupportFragmentManager().beginTransaction().replace(R.id.filtersContainer, new FilterCategoriesFragment()).commit();
    }

    /** The query argument of the chosen filters (ProductFilter inputs as JSON text): ",filters:[...]", or "" for none. */
    public static String filterArgument(List<?> inputs) {
        // Null and empty both give "", so the query keeps no filters argument at all.
        if (inputs == null || inputs.isEmpty()) {
            return "";
        }
        StringBuilder argument = new StringBuilder(",filters:[");
        for (Object input : inputs) {
            // A comma is written only when the builder does not still end in '[', so the first
            // input has none. The regex strips the quotes from JSON keys to make GraphQL input
            // syntax: the input {"price":{"min":1}} becomes ",filters:[{price:{min:1}}]".
            argument.append(argument.charAt(argument.length() - 1) == '[' ? "" : ",").append(String.valueOf(input).replaceAll("\"(\\w+)\":", "$1:"));
        }
        return argument.append(']').toString();
    }

    /**
     * Loads the filters of the list's collection and the number of products the chosen values let
     * through, then tells the page whose holder is given: BoolTask 3 the filters page's, 4 a values
     * page's.
     */
    public void loadFilters(Object page, int kind) {
        // The JsonPrimitive renders the category id as a quoted JSON string. Only the first 250
        // products are asked for, so resultItems never exceeds 250.
        String query = "{collection(id:" + new JsonPrimitive(getIntent().getStringExtra("categoryId")) + "){products(first:250"
                + filterArgument(selectedFilters) + "){filters{id,label,values{id,label,count,input}},edges{node{id}}}}}";
        RequestService.loadCollections(query, (results, success) -> {
            // A failed request, or a collection that is not an object (such as a JSON null for an
            // unknown id), leaves collection null.
            JsonObject collection = success && ((JsonObject) results[0]).get("collection").isJsonObject()
                    ? ((JsonObject) results[0]).getAsJsonObject("collection") : null;
            // When there is no collection, filterOptions and resultItems keep their earlier
            // values, and only the BoolTask's flag tells the page it failed.
            if (collection != null) {
                ResponseObject products = new ResponseObject(collection.getAsJsonObject("products"));
                List<?> filters = (List<?>) products.get("filters");
                filterOptions.clear();
                for (int i = 0; i < filters.size(); i++) {
                    FilterOption option = new FilterOption();
                    option.id = (String) ((ResponseObject) filters.get(i)).get("id");
                    option.label = (String) ((ResponseObject) filters.get(i)).get("label");
                    // order keeps each filter's position in the storefront's answer.
                    option.order = i;
                    option.values = (List<Object>) ((ResponseObject) filters.get(i)).get("values");
                    filterOptions.add(option);
                }
                // The count is the number of product edges returned, not a total from the
                // storefront.
                resultItems = ((List<?>) products.get("edges")).size();
            }
            new BoolTask(page, collection != null, kind).run();
        });
    }
}

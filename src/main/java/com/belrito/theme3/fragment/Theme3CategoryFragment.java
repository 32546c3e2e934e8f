/*
 * Shows a two-column product grid for one collection, or for the whole store when the id is "all",
 * loaded page by page from a hand-written storefront GraphQL query. onCreateView builds the sort
 * buttons, wires the filter button and the scroll listener, then calls loadPage(true). loadPage
 * sends the query through RequestService and hands the parsed page to TaskRunnable, with a
 * first-page lambda or a MultiCallback2 for later pages. A sort tap, a filter result for request
 * 100 and the first load all restart from page one. Only reaching the grid's bottom while
 * hasNextPage is set asks for the next page.
 */
package com.belrito.theme3.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.R;
import com.belrito.base.activity.CommonFiltersActivity;
import com.belrito.base.fragment.BaseListFragment;
import com.belrito.base.model.Product;
import com.belrito.base.model.SortOption;
import com.belrito.base.service.RequestService;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.ResultListener;
import com.belrito.base.view.SortLayout;
import com.belrito.theme3.adapter.Theme3ItemListAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.bind.AnalyticsHub;

import java.util.ArrayList;
import java.util.List;

import app.callback.MultiCallback2;
import app.storefront.QueryRoot;
import app.storefront.ResultVisitorTarget;
import app.storefront.SuccessResult;
import app.tasks.TaskRunnable;
import app.ui.click.ViewClickListener;
import graphql.ResponseObject;
import listeners.SortEnableCallback;

/**
 * Theme 3's product list of a category (or of a keyword): the products page by page, the filters
 * and the sort control.
 */
public final class Theme3CategoryFragment extends BaseListFragment {
    /** How many products a page asks for. */
    private static final int PAGE_SIZE = 20;

    public String keywordListing;
    public Theme3ItemListAdapter itemAdapterTheme3;
    /** Whether more products follow the ones shown. */
    public Boolean totalResultCount;
    /** The cursor (or page number) of the last page shown; null before the first. */
    public String tags;
    public int pageIndex;
    /** The button that opens the filters. */
    public View topView;
    public View indeterminateProgress;
    /** The first page's loading animation. */
    public Animatable pagination;
    public View productListByCurrency;
    public View noProducts;
    public SortLayout sortView;
    public FilterHandler filterHandler;
    /** Whether the chosen sort key runs backwards. */
    public boolean sortReverse;
    /** The sort keys of the sort view's choices (category_sort_titles); the last one runs backwards. */
    private static final String[] SORT_KEYS = {"TITLE", "PRICE", "PRICE"};

    /**
     * The list of the menu entry's collection (argument "id", or "categoryId" when a showcase
     * opens it, and "title"; the id "all" lists all the store's products): its first page at once,
     * the next when the list is scrolled to its end while more follow; its filter button and its
     * sort view's choices.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_theme3_category, container, false);
        // An "id" argument wins; "categoryId" is read only when there is no "id".
        categoryId = requireArguments().getString("id", requireArguments().getString("categoryId"));
        categoryName = requireArguments().getString("title");
        // A showcase opens the list sorted as it chose.
        if (requireArguments().getSerializable("sortKey") instanceof SortOption) {
            SortOption sort = (SortOption) requireArguments().getSerializable("sortKey");
            // The enum constant's name becomes the sortKey literal that loadPage writes into the
            // query.
            selectedSortKey = sort.sortKey.name();
            sortReverse = sort.reverse;
        }
        sortView = new SortLayout(requireContext());
        sortView.setVisibility(View.GONE);
        String[] sortTitles = getResources().getStringArray(R.array.category_sort_titles);
        for (int i = 0; i < sortTitles.length; i++) {
            Button choice = new Button(requireContext());
            choice.setText(sortTitles[i]);
            // Titles and keys pair by position, so the titles array must not be longer than
            // SORT_KEYS' three entries; with three titles the buttons give TITLE, PRICE and PRICE
            // reversed.
            String key = SORT_KEYS[i];
            // Only the last title runs backwards, whatever its key.
            boolean reverse = i == sortTitles.length - 1;
            // key and reverse are fresh per iteration, so each button's lambda keeps its own
            // choice.
            choice.setOnClickListener(button -> {
                selectedSortKey = key;
                sortReverse = reverse;
                // Disabled buttons ignore taps, so a second sort cannot be started from this row
                // while the reload runs.
                sortView.setSortEnable(false);
                loadPage(true);
            });
            sortView.addView(choice);
        }
        // Index 0 puts the sort row above the layout's own views.
        view.addView(sortView, 0);
        topView = view.findViewById(R.id.categoryFilterButton);
        topView.setOnClickListener(new ViewClickListener(this, 7));
        filterHandler = new FilterHandler(this);
        indeterminateProgress = view.findViewById(R.id.categoryLoadingPb);
        noProducts = view.findViewById(R.id.categoryNoProductsTv);
        recyclerView = view.findViewById(R.id.categoryProductsRv);
        // productListByCurrency and recyclerView refer to the same view.
        productListByCurrency = recyclerView;
        // The adapter starts with an empty list, which loadPage also clears on every first-page
        // load.
        itemAdapterTheme3 = new Theme3ItemListAdapter(requireContext(), new ArrayList(), requireArguments().getString("title"));
        adapter = itemAdapterTheme3;
        // Two columns, so a page of twenty products fills ten rows.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        recyclerView.setAdapter(itemAdapterTheme3);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                // canScrollVertically(1) turns false once the last row is fully in view.
                // hasNextPage is cleared before loading so that further scroll events at the
                // bottom do not start the same page again.
                if (Boolean.TRUE.equals(hasNextPage) && !list.canScrollVertically(1)) {
                    hasNextPage = false;
                    loadPage(false);
                }
            }
        });
        // The first page is requested as soon as the view exists, before it is attached.
        loadPage(true);
        return view;
    }

    /**
     * Asks the storefront for the collection's first page of products, or its next one (after the
     * last cursor), with the chosen filters and sort, and the filters its products give; TaskRunnable
     * type 4 stores them and hands a first page to the results branch (TaskRunnable type 6), a next
     * one to the list through MultiCallback2.
     */
    public void loadPage(boolean clearFirst) {
        indeterminateProgress.setVisibility(View.VISIBLE);
        // A first-page load empties the grid at once, so products from an earlier sort or filter
        // never mix with the new page; the cursor is cleared with them.
        if (clearFirst) {
            itemAdapterTheme3.items.clear();
            itemAdapterTheme3.notifyDataSetChanged();
            tags = null;
        }
        // For "all" the products field sits at the query root; otherwise it is nested in
        // collection(id:...), which needs one extra closing brace at the end.
        boolean all = "all".equals(categoryId);
        StringBuilder query = new StringBuilder(all ? "{" : "{collection(id:\"" + AppUtils.convertCategoryId(categoryId) + "\"){")
                .append("products(first:").append(PAGE_SIZE).append(CommonFiltersActivity.filterArgument(selectedFilterList));
        // The after argument is written only for a next page, so a first page ignores any cursor
        // left over.
        if (!clearFirst && cursor != null) {
            query.append(",after:\"").append(cursor).append('"');
        }
        if (selectedSortKey != null) {
            // Example: the third sort button writes ,sortKey:PRICE,reverse:true; with no key
            // chosen the server's default order is used.
            query.append(",sortKey:").append(selectedSortKey).append(",reverse:").append(sortReverse);
        }
        // The filters are requested on every page, but only the first-page callback passes them
        // on.
        query.append("){filters{id,label,values{id,label,count,input}},edges{cursor,node{id,__typename,");
        // defineProduct appends the full product selection into this same builder, inside
        // node{...}.
        new AnalyticsHub(3).defineProduct(new ResultVisitorTarget(26, query));
        // The two braces after pageInfo close the products selection and the object enclosing it;
        // a collection query then needs one more brace for the root.
        query.append("}},pageInfo{hasNextPage}}}").append(all ? "" : "}");
        RequestService.loadCollections(query.toString(), (results, success) -> {
            // A failed request also gives null here, so it shows the empty state instead of an
            // error.
            JsonElement collection = !success ? null : all ? (JsonObject) results[0] : ((JsonObject) results[0]).get("collection");
            // A collection the store doesn't have (or can't be asked for) shows the empty state.
            if (collection == null || collection.isJsonNull()) {
                indeterminateProgress.setVisibility(View.GONE);
                noProducts.setVisibility(View.VISIBLE);
                return;
            }
            QueryRoot page = new QueryRoot(collection.getAsJsonObject());
            // The filters are read from products before TaskRunnable runs, so the first-page
            // lambda can pass them on.
            List<?> filters = (List<?>) ((ResponseObject) page.get("products")).get("filters");
            // A next page goes to MultiCallback2 together with a SortEnableCallback and the
            // spinner; a first page goes to the lambda below.
            ResultListener shown = !clearFirst ? new MultiCallback2(false, this, new SortEnableCallback(this), indeterminateProgress)
                    : (items, last, more, none, index) -> {
                        // On a first page hasNextPage re-arms the scroll listener only when more
                        // products follow, and cursor keeps the last edge's cursor for the next
                        // after argument.
                        hasNextPage = more;
                        cursor = last;
                        new TaskRunnable(this, filters, items, more, last).run();
                    };
            // The page is wrapped in SuccessResult.Response and SuccessResult, and run() executes
            // the task at once on this thread.
            new TaskRunnable(null, new SuccessResult(new SuccessResult.Response(page)), getActivity(), new Product(), shown, 4).run();
        });
    }

    /** The filter screen's choice (request 100): the list again, filtered. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result that is not OK, leaves the list as it is.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // The extra is cast unchecked; a missing extra stores null as the filter list.
            selectedFilterList = (ArrayList<String>) data.getSerializableExtra("selectedFilterList");
            loadPage(true);
        }
    }

    /** The storefront's filters for the list: its shopifyFilterList, under the name the results branch sets. */
    public List<?> getShopifyFilters() {
        return shopifyFilterList;
    }

    public void setShopifyFilters(List<?> filters) {
        shopifyFilterList = filters;
    }

    /** Shows the filters button only while there are filters to choose from. */
    public void updateFilterView(View openFilter) {
        // Null and empty both hide the button, so an answer with no filters leaves nothing to
        // open.
        openFilter.setVisibility(shopifyFilterList == null || shopifyFilterList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Takes the filter screen's results for a list screen, its owner. */
    public static final class FilterHandler {
        public final Object owner;

        public FilterHandler(Object owner) {
            this.owner = owner;
        }
    }
}

package com.belrito.theme3.fragment;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.R;
import com.belrito.base.fragment.BaseListFragment;
import com.belrito.base.model.Product;
import com.belrito.base.service.RequestService;
import com.belrito.base.util.AppUtils;
import com.belrito.base.view.SortLayout;
import com.belrito.theme3.adapter.Theme3ItemListAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.bind.j_2;

import java.util.ArrayList;
import java.util.List;

import app.callback.MultiCallback2;
import app.storefront.QueryRoot;
import app.storefront.ResultVisitorTarget;
import app.storefront.SuccessResult;
import app.tasks.TaskRunnable;
import listeners.SortEnableCallback;

/**
 * Theme 3's product list of a category (or of a keyword): the products page by page, the filters
 * and the sort control.
 */
public final class Theme3CategoryFragment extends BaseListFragment {
    /** How many products a page asks for. */
    private static final int PAGE_SIZE = 20;

    public String categoryId;
    public String keywordListing;
    public Theme3ItemListAdapter itemAdapterTheme3;
    /** The storefront's filters for the list. */
    public List<?> shopifyFilters;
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

    /**
     * The list of the menu entry's collection (argument "id", "title"; the id "all" lists all the
     * store's products): its first page at once,
     * the next when the list is scrolled to its end while more follow.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_theme3_category, container, false);
        categoryId = requireArguments().getString("id");
        sortView = new SortLayout(requireContext());
        sortView.setVisibility(View.GONE);
        view.addView(sortView, 0);
        indeterminateProgress = view.findViewById(R.id.categoryLoadingPb);
        noProducts = view.findViewById(R.id.categoryNoProductsTv);
        recyclerView = view.findViewById(R.id.categoryProductsRv);
        productListByCurrency = recyclerView;
        itemAdapterTheme3 = new Theme3ItemListAdapter(requireContext(), new ArrayList(), requireArguments().getString("title"));
        adapter = itemAdapterTheme3;
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        recyclerView.setAdapter(itemAdapterTheme3);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                if (Boolean.TRUE.equals(hasNextPage) && !list.canScrollVertically(1)) {
                    hasNextPage = false;
                    loadPage(false);
                }
            }
        });
        loadPage(true);
        return view;
    }

    /**
     * Asks the storefront for the collection's next page of products (after the last cursor);
     * TaskRunnable type 4 stores them and hands them on to the list through MultiCallback2.
     */
    public void loadPage(boolean clearFirst) {
        indeterminateProgress.setVisibility(View.VISIBLE);
        boolean all = "all".equals(categoryId);
        StringBuilder query = new StringBuilder(all ? "{" : "{collection(id:\"" + AppUtils.convertCategoryId(categoryId) + "\"){")
                .append("products(first:").append(PAGE_SIZE);
        if (!clearFirst && cursor != null) {
            query.append(",after:\"").append(cursor).append('"');
        }
        query.append("){edges{cursor,node{id,__typename,");
        new j_2(3).p(new ResultVisitorTarget(26, query));
        query.append("}},pageInfo{hasNextPage}}}").append(all ? "" : "}");
        RequestService.loadCollections(query.toString(), (results, success) -> {
            JsonElement collection = !success ? null : all ? (JsonObject) results[0] : ((JsonObject) results[0]).get("collection");
            // A collection the store doesn't have (or can't be asked for) shows the empty state.
            if (collection == null || collection.isJsonNull()) {
                indeterminateProgress.setVisibility(View.GONE);
                noProducts.setVisibility(View.VISIBLE);
                return;
            }
            new TaskRunnable(null, new SuccessResult(new SuccessResult.Response(new QueryRoot(collection.getAsJsonObject()))), getActivity(), new Product(),
                    new MultiCallback2(clearFirst, this, new SortEnableCallback(this), indeterminateProgress), 4).run();
        });
    }

    /** Shows the filters button only while there are filters to choose from. */
    public void updateFilterView(View openFilter) {
        openFilter.setVisibility(shopifyFilters == null || shopifyFilters.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Takes the filter screen's results for a list screen, its owner. */
    public static final class FilterHandler {
        public final Object owner;

        public FilterHandler(Object owner) {
            this.owner = owner;
        }
    }
}

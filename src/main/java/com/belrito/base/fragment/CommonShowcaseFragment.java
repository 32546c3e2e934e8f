/*
 * Shows a stored showcase: onCreateView sets the "title" argument as heading, sends scan-button
 * presses to the scanner launcher and flattens every item's details into one tappable list. A tap
 * goes to open, which handles only "CATEGORY" entries. For those it hands one MultiCallback2
 * either a direct true, when the category is stored locally, or the outcome of loading the
 * collection from the back end.
 */
package com.belrito.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import app.callback.MultiCallback;
import app.callback.MultiCallback2;
import app.dispatch2.DispatchTask;
import app.storefront.QueryRoot;
import app.storefront.SuccessResult;
import com.belrito.R;
import com.belrito.base.activity.CaptureActivityPortrait;
import com.belrito.base.model.Showcase;
import com.belrito.base.model.ShowcaseItem;
import com.belrito.base.model.ShowcaseItemDetail;
import com.belrito.base.service.RequestService;
import com.belrito.base.util.ActivityHolder;
import com.belrito.base.util.AppUtils;
import com.google.gson.JsonObject;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import storage.RealmQueries;

/**
 * A showcase page ("showcaseId", "title"): its title, a barcode scan whose result opens the
 * search (MultiCallback), and its entries (the details of its items), a collection entry opening
 * its products (MultiCallback2).
 */
public final class CommonShowcaseFragment extends Fragment {
    /**
     * Static, so every instance of this fragment shares the one value.
     */
    public static String cornerType;

    /** The shown view; its context starts the search. */
    public View navigator;
    /**
     * Registered as a field so that registration happens while the fragment is created, before it
     * starts, as the activity result API requires.
     */
    private final ActivityResultLauncher<Intent> scanner =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallback(this, 0));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here (false), because the fragment manager adds the returned view to
        // container itself.
        navigator = inflater.inflate(R.layout.fragment_common_showcase, container, false);
        ((TextView) navigator.findViewById(R.id.showcaseTitleTv)).setText(requireArguments().getString("title"));
        navigator.findViewById(R.id.showcaseScanBtn).setOnClickListener(view ->
                scanner.launch(new Intent(requireContext(), CaptureActivityPortrait.class)));
        // Filled in step, so list row i shows titles[i] and opens entries[i]. Items with 2 and 3
        // details give 5 rows, with rows 0 and 1 from the first item.
        List<ShowcaseItemDetail> entries = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // The loop below dereferences the result, so "showcaseId" must name a stored showcase.
        Showcase showcase = support.AppUtils.getShowcaseById(Realm.getDefaultInstance(), requireArguments().getString("showcaseId"));
        // A showcase or an item that the back end sends without entries lists none.
        for (ShowcaseItem item : showcase.getItems() == null ? Collections.<ShowcaseItem>emptyList() : showcase.getItems()) {
            for (ShowcaseItemDetail entry : item.getDetails() == null ? Collections.<ShowcaseItemDetail>emptyList() : item.getDetails()) {
                entries.add(entry);
                titles.add(entry.getTitle());
            }
        }
        ListView list = navigator.findViewById(R.id.showcaseEntriesLv);
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, row, position, id) -> open(entries.get(position)));
        return navigator;
    }

    /**
     * A collection entry (type CATEGORY) opens its products in the collection's default sort once
     * the collection is stored, fetching it first (DispatchTask 22) when it isn't; other entries
     * open nothing.
     */
    private void open(ShowcaseItemDetail entry) {
        // The constant comes first, so an entry with a null type returns quietly.
        if (!"CATEGORY".equals(entry.getType())) {
            return;
        }
        String categoryId = entry.getReferenceId();
        // One callback serves every outcome below: true when the collection is or becomes stored,
        // false when loading fails.
        MultiCallback2 opened = new MultiCallback2(new ActivityHolder(requireActivity(), requireArguments().getString("showcaseId")),
                false, "COLLECTION_DEFAULT", categoryId);
        if (RealmQueries.findCategory(Realm.getDefaultInstance(), categoryId) != null) {
            opened.onResult(true);
            return;
        }
        // Asks only for the collection's id, handle and title, with the id first converted by
        // AppUtils.convertCategoryId.
        String query = "{collection(id:\"" + AppUtils.convertCategoryId(categoryId) + "\"){id,handle,title}}";
        RequestService.loadCollections(query, (results, success) -> {
            if (success) {
                // The first result is cast to a JsonObject and wrapped in QueryRoot, Response and
                // SuccessResult. DispatchTask is then run directly with the callback and an empty
                // list.
                new DispatchTask(new SuccessResult(new SuccessResult.Response(new QueryRoot((JsonObject) results[0]))), opened, new ArrayList<>(), 22).run();
            } else {
                opened.onResult(false);
            }
        });
    }
}

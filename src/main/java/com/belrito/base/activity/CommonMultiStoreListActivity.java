/*
 * Builds the store list, which shows the brand's stores in a RecyclerView made in code and backed
 * by StoreAdapter. onCreate asks ApplicationEndpointsApi for the stores. Both the answer and the
 * error go to the UI thread as TaskRunnable 14, with a true or false flag. Tapping a row calls
 * pick, which records the store in selectedStore and then fires ViewClickListener 23 with that
 * row.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.model.StoreItem;

import app.dispatch3.TaskRunnable;
import app.ui.click.ViewClickListener;
import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.api.ApplicationEndpointsApi;
import io.swagger.client.model.MultiStoreDto;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the brand's stores; the chosen one is kept and the app goes on with it. The stores
 * come from the back end (dispatch3 TaskRunnable 14 shows them); a row's tap picks its store
 * (ViewClickListener 23).
 */
public final class CommonMultiStoreListActivity extends BelritoBaseActivity {
    /** The store chosen in the list. */
    public StoreItem selectedStore;
    /** The stores' rows. */
    public final StoreAdapter adapter = new StoreAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is built in code, so there is no layout file; the adapter stays empty until its
        // stores list is filled.
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setContentView(list);
        new ApplicationEndpointsApi(BelritoApplication.instance.apiClient).getStores(new ApiCallback<List<MultiStoreDto>>() {
            @Override
            public void j(int statusCode, List<MultiStoreDto> stores) {
                // The stores are wrapped in a one-element array, and the flag true marks success.
                runOnUiThread(new TaskRunnable(new Object[] {stores}, CommonMultiStoreListActivity.this, true, 14));
            }

            @Override
            public void u(ApiException error, int statusCode) {
                // A failure uses the same kind 14 with the ApiException in place of the stores and
                // the flag false.
                runOnUiThread(new TaskRunnable(new Object[] {error}, CommonMultiStoreListActivity.this, false, 14));
            }
        });
    }

    /** Picks the store of the tapped row. */
    public void pick(MultiStoreDto store, View row) {
        // Only the id is copied into the new StoreItem; it replaces any earlier choice.
        selectedStore = new StoreItem();
        selectedStore.setId(store.id);
        // The click listener is called directly, so it runs at once with the tapped row.
        new ViewClickListener(this, 23).onClick(row);
    }

    /** The brand's stores, one text row each. */
    public static final class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreHolder> {
        public List<MultiStoreDto> stores = new ArrayList<>();

        @NonNull
        @Override
        public StoreHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // setPadding takes raw pixels, so the 32 is not scaled for screen density.
            row.setPadding(32, 32, 32, 32);
            row.setBackgroundResource(R.drawable.menu_row_background);
            return new StoreHolder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull StoreHolder holder, int position) {
            MultiStoreDto store = stores.get(position);
            ((TextView) holder.itemView).setText(store.name);
            // The row's context is the activity the RecyclerView was built with, so this adapter
            // works only inside CommonMultiStoreListActivity.
            holder.itemView.setOnClickListener(row -> ((CommonMultiStoreListActivity) row.getContext()).pick(store, row));
        }

        @Override
        public int getItemCount() {
            return stores.size();
        }

        /** One store's row. */
        public static final class StoreHolder extends RecyclerView.ViewHolder {
            public StoreHolder(@NonNull TextView itemView) {
                super(itemView);
            }
        }
    }
}

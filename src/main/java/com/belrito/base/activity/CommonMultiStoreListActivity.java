package com.belrito.base.activity;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.model.StoreItem;

import io.swagger.client.model.MultiStoreDto;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the brand's stores; the chosen one is kept and the app goes on with it.
 */
public final class CommonMultiStoreListActivity extends BelritoBaseActivity {
    /** The store chosen in the list. */
    public StoreItem selectedStore;
    /** The stores' rows. */
    public final StoreAdapter adapter = new StoreAdapter();

    /** The brand's stores, one text row each. */
    public static final class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreHolder> {
        public List<MultiStoreDto> stores = new ArrayList<>();

        @NonNull
        @Override
        public StoreHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new StoreHolder(new TextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(@NonNull StoreHolder holder, int position) {
            ((TextView) holder.itemView).setText(stores.get(position).name);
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

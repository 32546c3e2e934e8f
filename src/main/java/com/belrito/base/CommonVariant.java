package com.belrito.base;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.variant.VariantHost;

import java.util.List;

/**
 * The product page's variant views.
 */
public final class CommonVariant {
    private CommonVariant() {
    }

    /** Lists the details of a variant type of the host's product, one text row each. */
    public static final class ItemVariantInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<?> infos;

        public ItemVariantInfoAdapter(VariantHost host, List<?> infos) {
            this.infos = infos;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(String.valueOf(infos.get(position)));
        }

        @Override
        public int getItemCount() {
            return infos.size();
        }
    }
}

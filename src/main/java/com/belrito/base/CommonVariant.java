/*
 * Builds the buttons of a product page's variant picker: ItemVariantInfoAdapter makes one centred,
 * padded text view per list entry and binds each one to a VariantOption. The choice itself lives
 * in the VariantHost, not in the adapter: binding asks host.isChosen with the option's name and
 * value, and a tap calls host.choose with the same pair. The adapter reads the list it was given
 * directly for both the count and binding.
 */
package com.belrito.base;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.variant.VariantHost;
import com.belrito.R;
import com.belrito.base.model.VariantOption;
import com.belrito.base.util.AppUtils;

import java.util.List;

/**
 * The product page's variant views.
 */
public final class CommonVariant {
    /**
     * Private so the outer class is never instantiated; only its nested adapter is used.
     */
    private CommonVariant() {
    }

    /**
     * Lists the values of a variant type of the host's product (options named by the type), one
     * button each: a tap chooses the value, as the dropdown's buttons do, and the chosen one is
     * shown selected.
     */
    public static final class ItemVariantInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final VariantHost host;
        /**
         * Typed as List<?>, but every entry must be a VariantOption: onBindViewHolder casts each
         * one, so any other element throws ClassCastException when its row is bound.
         */
        private final List<?> infos;

        public ItemVariantInfoAdapter(VariantHost host, List<?> infos) {
            this.host = host;
            this.infos = infos;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView valueView = new TextView(parent.getContext());
            valueView.setGravity(Gravity.CENTER);
            valueView.setBackgroundResource(R.drawable.variant_value_bg);
            // The converted 12 dp value is the side padding, and top and bottom get half of it;
            // integer division rounds an odd pixel count down.
            int padding = AppUtils.dpToPx(12, parent.getContext());
            valueView.setPadding(padding, padding / 2, padding, padding / 2);
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract;
            // the holder only carries the TextView.
            return new RecyclerView.ViewHolder(valueView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            VariantOption option = (VariantOption) infos.get(position);
            TextView valueView = (TextView) holder.itemView;
            valueView.setText(option.getValue());
            // Selection is only worked out while binding, so after host.choose the rows must be
            // bound again for the highlight to move.
            valueView.setSelected(host.isChosen(option.getName(), option.getValue()));
            // The listener is replaced on every bind, so a recycled view always chooses the option
            // it now shows.
            valueView.setOnClickListener(view -> host.choose(option.getName(), option.getValue()));
        }

        @Override
        public int getItemCount() {
            return infos.size();
        }
    }
}

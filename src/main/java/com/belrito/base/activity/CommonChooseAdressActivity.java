/*
 * Builds a screen in code with a delete button, a progress bar and a RecyclerView of addresses,
 * then loads the customer's addresses into the adapter's list through a storefront GraphQL query.
 * Tapping a row stores its position in the adapter's chosen field and enables the button, and the
 * button's delete reads that position back. The adapter and the activity share chosen, addresses
 * and the views through public fields. The progress bar shows whenever a load or a delete is in
 * flight.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.MultiCallback;
import app.storefront.ResultVisitorTarget;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.service.RequestService;
import com.belrito.base.util.AppUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shopify.graphql.support.TopLevelResponse;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import querysupport.BuilderBase;
import storage.RealmQueries;
import storefront.GraphCall;
import storefront.StorefrontState;

/**
 * The customer's address list, loaded from the storefront: a tapped address is chosen, and the
 * action button deletes the chosen one (MultiCallback 26), which reloads the list or, on failure,
 * lets the user try again.
 */
public final class CommonChooseAdressActivity extends AppCompatActivity {
    /**
     * Public so the adapter can enable it when a row is tapped.
     */
    public View actionButton;
    public View progressLayout;
    public RecyclerView addressList;
    public AddressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        actionButton = new Button(this);
        ((Button) actionButton).setText(R.string.address_delete);
        // Stays disabled until a row is tapped, since deleteAddress needs a valid chosen position.
        actionButton.setEnabled(false);
        actionButton.setOnClickListener(view -> deleteAddress());
        progressLayout = new ProgressBar(this);
        addressList = new RecyclerView(this);
        addressList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressAdapter(this);
        addressList.setAdapter(adapter);
        root.addView(actionButton);
        root.addView(progressLayout);
        root.addView(addressList);
        setContentView(root);
        loadAddresses();
    }

    /**
     * Loads the signed-in customer's addresses from the storefront
     * (customer(customerAccessToken){addresses}) and shows them; the progress shows while they load.
     */
    public void loadAddresses() {
        progressLayout.setVisibility(View.VISIBLE);
        String token = RealmQueries.findCustomer(Realm.getDefaultInstance()).getAccessToken();
        // The query text is written by hand: customer(customerAccessToken:<token>){...}, with the
        // address fields inside the braces.
        StorefrontState.QueryText query = StorefrontState.buildQuery(AppUtils.getQueryRoot(), root -> {
            root.startField("customer");
            StringBuilder builder = (StringBuilder) root.queryBuilder;
            builder.append("(customerAccessToken:");
            BuilderBase.writeString(builder, token);
            builder.append("){");
            new GraphQlQueryWriter(15).writeCustomers(new ResultVisitorTarget(builder));
            // Closes the brace opened after the token.
            builder.append('}');
        });
        BelritoApplication.instance.graphClient.queryGraph(query).enqueue(new GraphCall.Callback() {
            @Override
            public void onResponse(TopLevelResponse response) {
                progressLayout.setVisibility(View.GONE);
                // The old list and choice are dropped before filling, so a position chosen in the
                // previous list can never index the new one.
                adapter.addresses.clear();
                adapter.chosen = -1;
                // Missing data, or a customer that is null or not an object, leaves the list empty
                // instead of failing.
                JsonElement customer = response.getData() == null ? null : response.getData().get("customer");
                if (customer != null && customer.isJsonObject()) {
                    // Expects the connection shape addresses.edges[].node; each node object
                    // becomes one row.
                    for (JsonElement edge : customer.getAsJsonObject().getAsJsonObject("addresses").getAsJsonArray("edges")) {
                        adapter.addresses.add(edge.getAsJsonObject().getAsJsonObject("node"));
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(IOException error) {
                // On failure the list shown before stays as it is.
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    /** Deletes the chosen address on the storefront; the answer goes to MultiCallback 26. */
    public void deleteAddress() {
        // Disabled at once so a second tap can't send the same delete again; in this class only a
        // new row tap enables it.
        actionButton.setEnabled(false);
        progressLayout.setVisibility(View.VISIBLE);
        // Sends the chosen node's "id"; chosen must be a valid position here, which the disabled
        // button ensures.
        RequestService.deleteAddress(RealmQueries.findCustomer(Realm.getDefaultInstance()).getAccessToken(),
                adapter.addresses.get(adapter.chosen).get("id").getAsString(), new MultiCallback(adapter, 26));
    }

    /**
     * The list of addresses, one text row each (name, street, zip and city), the chosen one marked;
     * reaches its screen as activity.
     */
    public static final class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressHolder> {
        public final CommonChooseAdressActivity activity;
        public final List<JsonObject> addresses = new ArrayList<>();
        /** The chosen address's position; -1 for none. */
        public int chosen = -1;

        public AddressAdapter(CommonChooseAdressActivity activity) {
            this.activity = activity;
        }

        /** An address as its row shows it. */
        public static String describe(JsonObject address) {
            // Joins name, address1, zip and city with ", ", skipping absent or JSON null fields:
            // name "Ann", zip null and city "Rome" give "Ann, Rome".
            StringBuilder text = new StringBuilder();
            for (String name : new String[] {"name", "address1", "zip", "city"}) {
                JsonElement value = address.get(name);
                if (value != null && !value.isJsonNull()) {
                    text.append(text.length() == 0 ? "" : ", ").append(value.getAsString());
                }
            }
            return text.toString();
        }

        @NonNull
        @Override
        public AddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AddressHolder(new TextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(@NonNull AddressHolder holder, int position) {
            ((TextView) holder.itemView).setText(describe(addresses.get(position)));
            // Resource 0 clears any highlight a recycled row may carry from a chosen position.
            holder.itemView.setBackgroundResource(position == chosen ? R.color.color_27 : 0);
            holder.itemView.setOnClickListener(view -> {
                // Reads the position at tap time, since the bound position can be stale once the
                // list changes.
                chosen = holder.getAdapterPosition();
                activity.actionButton.setEnabled(true);
                // Rebinds every row so the old highlight goes and the new one shows.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return addresses.size();
        }

        /** One address's row. */
        public static final class AddressHolder extends RecyclerView.ViewHolder {
            public AddressHolder(@NonNull TextView itemView) {
                super(itemView);
            }
        }
    }
}

/*
 * Shows the signed-in customer's orders. onCreateView binds the list, empty view and progress bar,
 * and calls loadOrders. loadOrders finds the stored customer and writes a customer query around
 * the access token, with the order selection written by GraphQlQueryWriter 21. It sends the query
 * through the application's graph client and turns every outcome into a MultiCallback 5 result, so
 * the display logic lives in that callback, not here.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.MultiCallback;
import app.storefront.OrderConnection;
import app.storefront.OrderEdge;
import app.storefront.ResultVisitorTarget;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.GraphQlQueryWriter;
import com.belrito.base.model.Person;
import com.belrito.base.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.shopify.graphql.support.TopLevelResponse;

import io.realm.Realm;

import java.io.IOException;
import java.util.List;

import querysupport.BuilderBase;
import storage.RealmQueries;
import storefront.GraphCall;
import storefront.StorefrontState;

/**
 * The customer's orders: the list, its empty view and the progress shown while they load. The
 * signed-in customer's orders are asked for when the page opens; the answer goes through
 * MultiCallback 5.
 */
public final class CommonOrderFragment extends BaseFragment {
    public View emptyView;
    public View progressBar;
    public RecyclerView orderList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_order, container, false);
        emptyView = view.findViewById(R.id.orderEmptyView);
        progressBar = view.findViewById(R.id.orderProgressBar);
        orderList = view.findViewById(R.id.orderList);
        // The layout manager is set before the load starts, so the list can lay out rows as soon
        // as an adapter is attached.
        orderList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The orders are fetched again each time the view is made, for example on returning from
        // the back stack.
        loadOrders();
        return view;
    }

    /**
     * Asks the storefront for the signed-in customer's orders (customer(customerAccessToken) with
     * GraphQlQueryWriter 21's selection); MultiCallback 5 hears ([the order connection], true), or
     * ([message], false), or ([], false) when no customer is signed in.
     */
    public void loadOrders() {
        MultiCallback callback = new MultiCallback(this, 5);
        Person customer = RealmQueries.findCustomer(Realm.getDefaultInstance());
        if (customer == null) {
            // This answer is given at once on the calling thread, and no request is made.
            callback.onResult(new Object[0], false);
            return;
        }
        // The text is written by hand into the root's StringBuilder as
        // customer(customerAccessToken:<token string>){<selection>}. The closing brace is appended
        // after GraphQlQueryWriter has written the fields.
        StorefrontState.QueryText query = StorefrontState.buildQuery(AppUtils.getQueryRoot(), root -> {
            root.startField("customer");
            // The cast needs the root's queryBuilder to be a StringBuilder, which the
            // field-writing code below relies on.
            StringBuilder builder = (StringBuilder) root.queryBuilder;
            builder.append("(customerAccessToken:");
            BuilderBase.writeString(builder, customer.getAccessToken());
            builder.append("){");
            new GraphQlQueryWriter(21).writeCustomers(new ResultVisitorTarget(builder));
            builder.append('}');
        });
        BelritoApplication.instance.graphClient.queryGraph(query).enqueue(new GraphCall.Callback() {
            @Override
            public void onResponse(TopLevelResponse response) {
                if (!response.getErrors().isEmpty()) {
                    // Only the first error's message is passed on. The data is not read when any
                    // error is present.
                    callback.onResult(new Object[] {response.getErrors().get(0).message()}, false);
                    return;
                }
                JsonObject orders = response.getData().getAsJsonObject("customer").getAsJsonObject("orders");
                // Gson turns the edges array into OrderEdge objects. The anonymous TypeToken keeps
                // the List<OrderEdge> element type that erasure would otherwise lose.
                List<OrderEdge> edges = new Gson().fromJson(orders.get("edges"), new TypeToken<List<OrderEdge>>() { }.getType());
                callback.onResult(new Object[] {new OrderConnection(edges)}, true);
            }

            @Override
            public void onFailure(IOException error) {
                // A transport failure passes the exception's message, which can be null, in the
                // same one-element form as a GraphQL error.
                callback.onResult(new Object[] {error.getMessage()}, false);
            }
        });
    }
}

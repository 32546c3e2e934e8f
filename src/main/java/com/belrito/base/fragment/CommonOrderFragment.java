package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.R;

/**
 * The customer's orders: the list, its empty view and the progress shown while they load.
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
        orderList.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }
}

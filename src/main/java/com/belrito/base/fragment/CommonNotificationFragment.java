/*
 * Gives the notification page a RecyclerView made in code and public paging state for other code
 * to drive. The view is created bare. The adapter, page number and loading flags are filled in by
 * whoever loads the pages.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.adapter.NotificationAdapter;

/**
 * The notification list: pages of notifications, the first page making the adapter.
 */
public final class CommonNotificationFragment extends Fragment {
    /**
     * The initial state is isFirstLoad true, currentPage 0, isLoading false and hasMoreData false.
     * The adapter stays null until a first page makes it.
     */
    public boolean isFirstLoad = true;
    public NotificationAdapter adapter;
    public RecyclerView notificationRecycler;
    public int currentPage;
    public boolean isLoading;
    public boolean hasMoreData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The whole page view is this RecyclerView, which is also kept in notificationRecycler for
        // the code that fills it.
        notificationRecycler = new RecyclerView(requireContext());
        return notificationRecycler;
    }
}

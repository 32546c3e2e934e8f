package com.belrito.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The base of the adapters that show product lists.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}

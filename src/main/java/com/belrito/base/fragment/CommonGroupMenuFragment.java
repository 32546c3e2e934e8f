package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.ThemeBaseActivity;
import com.belrito.base.model.HomeTab;

import java.util.ArrayList;
import java.util.List;

/**
 * A group tab: the menu entries inside the group as rows; a tap opens the entry as a page.
 */
public final class CommonGroupMenuFragment extends BaseFragment {
    /** The group's id. */
    public String groupName;
    /** The rows' entries, in order. */
    public final List<HomeTab> entries = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<String> titles = new ArrayList<>();
        for (Object item : BelritoApplication.instance.menuItems) {
            if (item instanceof HomeTab && groupName != null && groupName.equals(((HomeTab) item).getGroupPrefix())) {
                entries.add((HomeTab) item);
                titles.add(((HomeTab) item).getTitle());
            }
        }
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, view, position, id) ->
                ((ThemeBaseActivity) requireActivity()).openItem(entries.get(position), true, null));
        return list;
    }
}

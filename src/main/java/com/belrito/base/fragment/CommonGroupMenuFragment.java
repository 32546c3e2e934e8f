/*
 * Lists one menu group's entries as rows. onCreateView scans the host activity's menu items, keeps
 * every HomeTab whose group prefix equals groupName, and shows their titles in a ListView. A tap
 * posts an OpenMenuItemEvent carrying the tapped HomeTab on the default EventBus, for whoever
 * subscribes to open it.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belrito.base.activity.ThemeBaseActivity;
import com.belrito.base.model.HomeTab;

import events.OpenMenuItemEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * A group tab: the home's menu entries inside the group as rows; a tap asks the home to open the entry.
 */
public final class CommonGroupMenuFragment extends BaseFragment {
    /** The group's id. */
    public String groupName;
    /** The rows' entries, in order. */
    public final List<HomeTab> entries = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<String> titles = new ArrayList<>();
        // The cast needs the host to be a ThemeBaseActivity. menuItems is read in order, so the
        // rows keep the menu's order.
        for (Object item : ((ThemeBaseActivity) requireActivity()).menuItems) {
            // A null groupName matches nothing and gives an empty list. Items that are not HomeTab
            // are skipped.
            if (item instanceof HomeTab && groupName != null && groupName.equals(((HomeTab) item).getGroupPrefix())) {
                entries.add((HomeTab) item);
                titles.add(((HomeTab) item).getTitle());
            }
        }
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles));
        // entries and titles grow in step, so the position of a tapped row is also the index of
        // its entry.
        list.setOnItemClickListener((parent, view, position, id) ->
                EventBus.getDefault().post(new OpenMenuItemEvent(entries.get(position))));
        return list;
    }
}

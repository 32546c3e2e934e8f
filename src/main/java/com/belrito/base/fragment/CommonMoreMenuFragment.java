/*
 * Lists the app's top-level menu entries as the "more" tab. onCreateView scans the
 * application-wide menu items, keeps each HomeTab that is neither the more tab itself nor inside a
 * group, and shows their titles in a ListView. A tap posts a MenuItemSelectedEvent with the
 * entry's id on the default EventBus.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belrito.BelritoApplication;
import com.belrito.base.model.HomeTab;

import events.MenuItemSelectedEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The "more" tab: every top-level menu entry as a row; a tap opens that entry.
 */
public final class CommonMoreMenuFragment extends BaseFragment {
    /** The rows' entries, in order. */
    public final List<HomeTab> entries = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<String> titles = new ArrayList<>();
        // This reads the list held on BelritoApplication.instance, not the host activity's, so the
        // tab does not depend on which screen shows it.
        for (Object item : BelritoApplication.instance.menuItems) {
            // Null and empty group prefixes both count as top level. Any entry with a non-empty
            // prefix belongs to a group tab and is left out.
            if (item instanceof HomeTab && !"MORE_TAB".equals(((HomeTab) item).getType())
                    && (((HomeTab) item).getGroupPrefix() == null || ((HomeTab) item).getGroupPrefix().isEmpty())) {
                entries.add((HomeTab) item);
                titles.add(((HomeTab) item).getTitle());
            }
        }
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles));
        // Only the entry's id is posted, whereas the group tab posts the whole HomeTab in a
        // different event type.
        list.setOnItemClickListener((parent, view, position, id) ->
                EventBus.getDefault().post(new MenuItemSelectedEvent(entries.get(position).getId())));
        return list;
    }
}

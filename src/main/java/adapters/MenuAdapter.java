/*
 * Builds the menu drawer's rows over a shared list of entries. Callers set prefix and suffix to
 * mark the selected entry, and add group prefixes to expandedGroups to show nested entries.
 * getView reads all three on each bind, so after changing them the list must be redrawn for the
 * change to show. HomeTab rows can be selected and hidden; SpecialMenuItem rows are always shown
 * and never selected.
 */
package adapters;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrito.base.model.HomeTab;
import com.belrito.base.model.SpecialMenuItem;
import com.belrito.theme3.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu drawer's rows: one per entry, the selected one highlighted (a top-level entry by its
 * id in prefix, a nested one by its group and id in suffix), a nested entry shown only while its
 * group is expanded.
 */
public final class MenuAdapter extends BaseAdapter {
    private final Activity activity;
    public List<Object> items;
    /**
     * Group prefixes whose nested entries are shown. A nested entry's row stays hidden unless its
     * exact group prefix is in this list.
     */
    public final ArrayList<String> expandedGroups = new ArrayList<>();
    private String prefix = "";
    private String suffix = "";

    public MenuAdapter(Activity activity, List<Object> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list offers one; otherwise inflates a new row without
        // attaching it to the parent.
        View row = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.item_menu_theme3, parent, false);
        TextView title = row.findViewById(R.id.menuTitleTv);
        Object item = items.get(position);
        boolean selected = false;
        boolean shown = true;
        if (item instanceof HomeTab) {
            HomeTab tab = (HomeTab) item;
            title.setText(tab.getTitle());
            if (TextUtils.isEmpty(tab.getGroupPrefix())) {
                selected = tab.getId().equals(prefix);
            } else {
                // A nested entry matches on its group prefix joined to its id: group "g" with id
                // "5" is selected only when suffix is "g5".
                selected = (tab.getGroupPrefix() + tab.getId()).equals(suffix);
                shown = expandedGroups.contains(tab.getGroupPrefix());
            }
        } else if (item instanceof SpecialMenuItem) {
            title.setText(((SpecialMenuItem) item).title);
        }
        row.setSelected(selected);
        title.setTextColor(selected ? Color.parseColor("#C2185B") : Color.parseColor("#212121"));
        // Hidden rows are set GONE and also given a height of 1 below, so a collapsed group leaves
        // no visible gap.
        row.setVisibility(shown ? View.VISIBLE : View.GONE);
        // A row made with no parent (the home's reset taps row 0 that way) has no layout params yet.
        row.setLayoutParams(new android.widget.AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                shown ? ViewGroup.LayoutParams.WRAP_CONTENT : 1));
        return row;
    }
}

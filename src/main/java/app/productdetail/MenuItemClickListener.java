/*
 * Forwards a tapped row's position to the activity's onMenuItemClick. The row id is ignored, so
 * positions must line up with the menu's item list.
 */
package app.productdetail;

import android.view.View;
import android.widget.AdapterView;

import com.belrito.theme3.activity.Theme3MainActivity;

/**
 * A tap on a menu row opens its entry.
 */
public final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    private final Theme3MainActivity activity;

    public MenuItemClickListener(Theme3MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onMenuItemClick(position);
    }
}

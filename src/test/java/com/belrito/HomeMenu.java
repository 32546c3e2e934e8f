/*
 * Finds a drawer menu row by its exact title and clicks it as the ListView would, then drains the
 * main thread. Rows are built fresh by the adapter, so this works whether or not the drawer is
 * laid out.
 */
package com.belrito;

import android.widget.ListView;
import android.widget.TextView;

/**
 * The home drawer's menu rows, found by their titles.
 */
public final class HomeMenu {
    private HomeMenu() {
    }

    /** The position of the row with that title. */
    public static int position(ListView menu, String title) {
        // Returns the first row whose title equals the given text; when no row matches, the loop
        // ends and an AssertionError is thrown.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            TextView row = menu.getAdapter().getView(i, null, menu).findViewById(R.id.menuTitleTv);
            if (title.equals(row.getText().toString())) {
                return i;
            }
        }
        throw new AssertionError("No menu row " + title);
    }

    /** Taps the row with that title, then lets the main thread run. */
    public static void tap(ListView menu, String title) {
        int position = position(menu, title);
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, position);
        MainLooper.idleAdvancingClock();
    }
}

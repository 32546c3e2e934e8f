/*
 * Reaches a product screen the way a user does. home() starts Theme3MainActivity, then drains the
 * main thread and one second of clock. open() clicks the menu row titled with the category, lays
 * out that category's product list at a fixed size, clicks the cell titled with the product, and
 * builds the product activity from the Intent the click recorded. open() reads the views and
 * started intents of the activity that home() returns, so home() must come first.
 */
package com.belrito;

import static com.belrito.MainLooper.idleAdvancingClock;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.theme3.activity.Theme3MainActivity;
import com.belrito.theme3.activity.Theme3ProductDetailActivity;

import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Opens a product's screen as a user does: the launcher's menu row of a category, then the
 * product's cell in its list.
 */
public final class ProductCells {
    private ProductCells() {
    }

    /** The home screen, started as the launcher starts it. */
    public static Activity home() {
        Activity home = Robolectric.buildActivity(Theme3MainActivity.class).setup().get();
        idleAdvancingClock();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return home;
    }

    /** The product screen that the cell titled product opens in the category's list on home. */
    public static Theme3ProductDetailActivity open(Activity home, String category, String product) {
        ListView menu = home.findViewById(R.id.listview);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View row = menu.getAdapter().getView(i, null, menu);
            // Every row with a matching title is clicked, not only the first, and the title is
            // compared with the CharSequence directly.
            if (category.contentEquals(((TextView) row.findViewById(R.id.menuTitleTv)).getText())) {
                menu.performItemClick(row, i, i);
            }
        }
        idleAdvancingClock();
        RecyclerView list = home.findViewById(R.id.categoryProductsRv);
        // Only cells laid out within these 720 by 2400 px are children that getChildAt can reach,
        // so a product further down the list is not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (product.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.itemTitleTv)).getText())) {
                list.getChildAt(i).performClick();
            }
        }
        Intent intent = shadowOf(home).getNextStartedActivity();
        Theme3ProductDetailActivity screen = Robolectric.buildActivity(Theme3ProductDetailActivity.class, intent).setup().get();
        idleAdvancingClock();
        return screen;
    }
}

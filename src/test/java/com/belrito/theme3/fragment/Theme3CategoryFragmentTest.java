/*
 * Launches the app's own launcher activity, clicks the menu row at position 2 and then the row at
 * position 4, which must read Tops, and checks that the category screen for that missing
 * collection shows an empty list, a visible no-products text and a hidden loading bar.
 */
package com.belrito.theme3.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * A category menu entry whose collection the store doesn't have: its list stays empty and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class Theme3CategoryFragmentTest {

    @Test
    public void aCategoryWithoutItsCollectionShowsTheEmptyState() {
        // The launch intent comes from the package manager, so the test follows whichever activity
        // the manifest marks as the launcher rather than a fixed class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity home = Robolectric.buildActivity(launchClass(launch), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListView menu = home.findViewById(R.id.listview);
        // Position 2 is clicked first, and only after that is position 4 expected to read Tops.
        menu.performItemClick(menu.getAdapter().getView(2, null, menu), 2, 2);
        View tops = menu.getAdapter().getView(4, null, menu);
        assertEquals("Tops", ((TextView) tops.findViewById(R.id.menuTitleTv)).getText().toString());
        menu.performItemClick(tops, 4, 4);
        // This one-second idle lets the category screen finish loading before its views are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(0, ((RecyclerView) home.findViewById(R.id.categoryProductsRv)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.categoryNoProductsTv).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.categoryLoadingPb).getVisibility());
    }

    /**
     * Loads the launch component's class by name. A missing class becomes an
     * IllegalStateException, and asSubclass throws ClassCastException if the class is not an
     * Activity.
     */
    private static Class<? extends Activity> launchClass(Intent launch) {
        try {
            return Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

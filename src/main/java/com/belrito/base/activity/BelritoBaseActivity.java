/*
 * Base for the common screens. It holds a main-looper Handler created with the instance, keeps the
 * last result list and values passed to handleResult, and swaps pages in through showFragment.
 */
package com.belrito.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's common screens.
 */
public class BelritoBaseActivity extends AppCompatActivity {
    /**
     * Bound to the main looper when the screen object is created, so posts from any thread run on
     * the UI thread.
     */
    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    /** The screen's main-thread handler. */
    public android.os.Handler getHandler() {
        return handler;
    }

    /** The last result list and values delivered to the screen. */
    public java.util.ArrayList<String> resultList;
    public java.util.HashMap<String, Object> resultValues;

    /** Takes a result delivered to the screen: its list and its values by name. */
    public void handleResult(java.util.ArrayList<String> list, java.util.HashMap<String, Object> values) {
        // Both references are stored as given and replace the earlier ones.
        resultList = list;
        resultValues = values;
    }

    /** Shows the page in the container, under the tag; the page goes on the back stack. */
    public void showFragment(int containerId, BelritoBaseActivity activity, androidx.fragment.app.Fragment fragment, String tag, short animation) {
        // The fragment manager used is the one of the activity argument. Adding the tag to the
        // back stack lets back return to the previous page.
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag).addToBackStack(tag).commit();
    }
}

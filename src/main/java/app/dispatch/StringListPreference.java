/*
 * Bundles a string deque, the preferences it is saved to, the key and the separator. The fields
 * are typed Object, so readers must cast each back to the type the constructor takes.
 */
package app.dispatch;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/**
 * A queue of strings kept under one preference key, each item followed by the separator.
 */
public final class StringListPreference {
    public final Object items;
    public final Object preferences;
    public final Object key;
    public final Object separator;

    public StringListPreference(ArrayDeque<String> items, SharedPreferences preferences, String key, String separator) {
        this.items = items;
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}

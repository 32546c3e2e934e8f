/*
 * Static helpers that forward to other code. One sets a text view's typeface from a weight and
 * style, the other passes a key-value action tag straight on.
 */
package logging;

import android.content.Context;

import com.belrito.base.model.FontWeight;
import com.belrito.base.util.AppUtils;
import com.belrito.base.view.BelritoTextView;

/**
 * Gives text views the app's typefaces, and tags app actions in the tagging SDK.
 */
public final class EventLogger {
    /**
     * Private so the class is used only through its static methods.
     */
    private EventLogger() {
    }

    /** Shows the view's text in the app's typeface of that weight (and style). */
    public static void applyFont(FontWeight weight, String style, BelritoTextView view, Context context) {
        // AppUtils.getFont receives the weight's string form, not the weight object itself.
        view.setFont(AppUtils.getFont(weight.toString(), style), context);
    }

    /** Tags an app action (event with key: "remove_from_wishlist", say) in the tagging SDK. */
    public static void logKeyValue(String event, String keyName, String key, String valueName) {
        // All four strings are passed on unchanged and in the same order.
        outline.EventLogger.checkKeyValue(event, keyName, key, valueName);
    }
}

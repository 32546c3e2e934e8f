// Stand-in for ExoPlayer's Log: writes warnings to the platform log.
package logging;

import android.util.Log;

/**
 * The player's log.
 */
public final class Logger {
    private Logger() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}

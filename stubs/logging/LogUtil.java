// Stand-in for the media player's log helper: writes errors to the Android log.
package logging;

import android.util.Log;

/** Logs for the media player. */
public final class LogUtil {
    private LogUtil() {
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}

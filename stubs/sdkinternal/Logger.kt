// Stand-in for the analytics SDK's log helper (its Logger companion): writes SDK log lines to the
// Android log under "FacebookSDK.<tag>", with every access token it was told about blanked out.
package sdkinternal

import android.util.Log
import graph.LoggingBehavior
import java.util.concurrent.ConcurrentHashMap

/** The SDK's logger; LogBuilder.logger is this object. */
object Logger {
    private val replacements = ConcurrentHashMap<String, String>()

    /** Keeps the token out of every later log line. */
    fun registerAccessToken(accessToken: String) {
        replacements[accessToken] = "ACCESS_TOKEN_REMOVED"
    }

    @JvmStatic
    fun warn(behavior: LoggingBehavior, tag: String, message: String) {
        log(behavior, Log.WARN, tag, message)
    }

    @JvmStatic
    fun log(behavior: LoggingBehavior, tag: String, message: String) {
        log(behavior, Log.DEBUG, tag, message)
    }

    @JvmStatic
    fun logFormat(behavior: LoggingBehavior, tag: String, format: String, vararg args: Any?) {
        log(behavior, Log.DEBUG, tag, String.format(format, *args))
    }

    /** Writes message at priority, with the registered tokens replaced. */
    @JvmStatic
    fun log(behavior: LoggingBehavior, priority: Int, tag: String, message: String) {
        var text = message
        for ((secret, replacement) in replacements) {
            text = text.replace(secret, replacement)
        }
        // Writes for every behavior and prefixes the behavior's name, while the SDK logs only
        // enabled behaviors and writes the message without that prefix.
        Log.println(priority, if (tag.startsWith("FacebookSDK.")) tag else "FacebookSDK.$tag", "$behavior: $text")
    }
}

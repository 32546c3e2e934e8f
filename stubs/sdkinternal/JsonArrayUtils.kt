// Stand-in for the analytics SDK's small helpers: JSON arrays, strings, the app's name, closing
// streams and connections.
package sdkinternal

import android.content.Context
import org.json.JSONArray
import java.io.Closeable
import java.io.IOException
import java.net.HttpURLConnection

object JsonArrayUtils {
    /** The array's values as strings. */
    @JvmStatic
    fun toStringList(array: JSONArray): ArrayList<String> {
        val list = ArrayList<String>(array.length())
        for (i in 0 until array.length()) list.add(array.getString(i))
        return list
    }

    /** The app's name: its label, or the label's string resource. */
    @JvmStatic
    fun getAppName(context: Context): String {
        val info = context.applicationInfo
        return if (info.labelRes == 0) info.nonLocalizedLabel.toString() else context.getString(info.labelRes)
    }

    @JvmStatic
    fun isNullOrEmpty(s: String?): Boolean = s == null || s.isEmpty()

    /** Disconnects, when there is a connection. */
    @JvmStatic
    fun disconnectQuietly(connection: HttpURLConnection?) {
        connection?.disconnect()
    }

    /** Closes, ignoring a failure to close. */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            // ignored
        }
    }
}

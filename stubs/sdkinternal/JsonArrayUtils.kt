// Stand-in for the analytics SDK's JSON helpers.
package sdkinternal

import org.json.JSONArray

object JsonArrayUtils {
    /** The array's values as strings. */
    @JvmStatic
    fun toStringList(array: JSONArray): ArrayList<String> {
        val list = ArrayList<String>(array.length())
        for (i in 0 until array.length()) list.add(array.getString(i))
        return list
    }
}

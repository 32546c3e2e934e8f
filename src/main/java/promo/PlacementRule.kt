/*
 * Holds a promo placement rule that Gson fills from JSON keys given by @SerializedName, and the
 * private setters give outside code read-only access. The title may arrive as a map from locale
 * tags to strings, which localizedTitle resolves against the device locale from AppUtils.
 */
package promo

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap
import com.belrito.base.util.AppUtils
import java.util.LinkedHashMap

class PlacementRule {
    @SerializedName("placement")
    var placement: String? = null
        private set

    @SerializedName("type")
    var type: String? = null
        private set

    @SerializedName("rulesetId")
    var rulesetId: String? = null
        private set

    /**
     * Typed Any so Gson can store a JSON object here as a map; a plain string or null gives ""
     * from localizedTitle.
     */
    @SerializedName("title")
    var title: Any? = null
        private set

    @SerializedName("enabled")
    var isEnabled = false
        private set

    /**
     * Held as a string, with "10" as its initializer value.
     */
    @SerializedName("limit")
    var limit = "10"
        private set

    // Title for the current locale ("lang-COUNTRY", then "lang"), falling back to the en-US entry or "".
    val localizedTitle: String
        get() {
            // Stays "" unless an en-US or en-us entry exists, and is returned only when no locale
            // key matches.
            var fallbackTitle = ""
            // Gson turns a JSON object into a LinkedTreeMap when the field type is Any.
            if (title is LinkedTreeMap<*, *>) {
                run {
                    val titles = title as LinkedTreeMap<String, Any>
                    if (titles["en-US"] != null) {
                        fallbackTitle = titles["en-US"] as String
                    } else if (titles["en-us"] != null) {
                        fallbackTitle = titles["en-us"] as String
                    }
                    // Example: locale fr_CA tries "fr-CA", then "fr", then the English fallback.
                    if (titles[AppUtils.getLocale().language + "-" + AppUtils.getLocale().country] != null) {
                        return titles[AppUtils.getLocale().language + "-" + AppUtils.getLocale().country] as String
                    } else if (titles[AppUtils.getLocale().language] != null) {
                        return titles[AppUtils.getLocale().language] as String
                    }
                }
            } else if (title is LinkedHashMap<*, *>) {
                run {
                    val titles = title as LinkedHashMap<String, Any>
                    if (titles["en-US"] != null) {
                        fallbackTitle = titles["en-US"] as String
                    } else if (titles["en-us"] != null) {
                        fallbackTitle = titles["en-us"] as String
                    }
                    if (titles[AppUtils.getLocale().language + "-" + AppUtils.getLocale().country] != null) {
                        return titles[AppUtils.getLocale().language + "-" + AppUtils.getLocale().country] as String
                    } else if (titles[AppUtils.getLocale().language] != null) {
                        return titles[AppUtils.getLocale().language] as String
                    }
                }
            }
            // Also reached when title is neither map type.
            return fallbackTitle
        }
}

/*
 * Keeps a set of deprecated event names and a list of per-event parameter configs, both read from
 * the app settings JSON, and removes logged events whose names are in that set.
 * loadDeprecatedEvents fills both shared collections. filterEvents reads only the name set, and
 * only while enabled is true; enabled starts false and the load does not change it.
 */
package app.events

import appevents.LoggedEvent
import crashshield.CrashShield
import org.json.JSONObject
import sdk.AppIdProvider
import sdkinternal.AppSettingsManager
import sdkinternal.JsonArrayUtils

object DeprecatedEvents {
    @JvmField
    var enabled = false

    @JvmField
    val deprecatedEvents = ArrayList<DeprecatedEventConfig>()

    /**
     * Holds the names whose settings entry has is_deprecated_event set to true; filterEvents
     * checks each LoggedEvent.eventName against it for an exact match.
     */
    @JvmField
    val deprecatedEventNames = HashSet<String>()

    // Removes events whose names are marked as deprecated in the app settings
    @JvmStatic
    fun filterEvents(events: ArrayList<LoggedEvent>) {
        // Returns at once when CrashShield flags this object; otherwise any Throwable goes to
        // CrashShield.logCrash instead of reaching the caller.
        if (CrashShield.isObjectCrashing(DeprecatedEvents::class.java)) {
            return
        }
        try {
            if (!enabled) return
            // Removing through the iterator avoids a ConcurrentModificationException. For events
            // A, B, A with A in the set, the list ends as just B.
            val iterator: MutableIterator<LoggedEvent> = events.iterator()
            while (iterator.hasNext()) {
                val isDeprecated = deprecatedEventNames.contains(iterator.next().eventName)
                if (isDeprecated) {
                    iterator.remove()
                }
            }
        } catch (t: Throwable) {
            CrashShield.logCrash(DeprecatedEvents::class.java, t)
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashShield.isObjectCrashing(this)) {
            return
        }
        try {
            val appId = AppIdProvider.getApplicationId()
            val appSettingsFields = AppSettingsManager.getAppSettingsFields(appId, false) ?: return
            val eventsJson = appSettingsFields.deprecatedEventsJson
            // A null or empty string keeps the previous collections unchanged; only a non-empty
            // one clears and rebuilds them.
            if (eventsJson?.isNotEmpty() == true) {
                val eventsJsonObject = JSONObject(eventsJson)
                deprecatedEvents.clear()
                deprecatedEventNames.clear()
                val eventNames = eventsJsonObject.keys()
                while (eventNames.hasNext()) {
                    val eventName = eventNames.next()
                    val eventObject = eventsJsonObject.getJSONObject(eventName)
                    if (eventObject != null) {
                        // A flagged entry goes only into the name set. Any other entry becomes a
                        // config, with an empty parameter list when deprecated_param is absent.
                        // For example,
                        // {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}} gives
                        // the names {a} and one config b with [x].
                        if (eventObject.optBoolean("is_deprecated_event")) {
                            deprecatedEventNames.add(eventName)
                        } else {
                            val paramsJsonArray = eventObject.optJSONArray("deprecated_param")
                            var deprecatedParams = ArrayList<String>()
                            val deprecatedEventConfig = DeprecatedEventConfig()
                            deprecatedEventConfig.eventName = eventName
                            deprecatedEventConfig.deprecateParams = deprecatedParams
                            if (paramsJsonArray != null) {
                                deprecatedParams = JsonArrayUtils.toStringList(paramsJsonArray)
                                deprecatedEventConfig.deprecateParams = deprecatedParams
                            }
                            deprecatedEvents.add(deprecatedEventConfig)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        } catch (t: Throwable) {
            CrashShield.logCrash(this, t)
        }
    }
}

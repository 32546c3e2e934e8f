// Stand-in for the analytics SDK's app settings, which its server serves per app id: keeps the
// settings it is handed for each app id, and the app ids whose settings were asked for.
package sdkinternal

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object AppSettingsManager {
    private val settings = ConcurrentHashMap<String, AppSettingsFields>()

    /** The app ids fetchSettings was asked for, in order. */
    @JvmField
    val fetchedApplicationIds: MutableList<String> = Collections.synchronizedList(ArrayList())

    @JvmStatic
    fun getAppSettingsFields(applicationId: String, forceRequery: Boolean): AppSettingsFields? = settings[applicationId]

    /** Asks for the app's settings (again when forceRequery) and returns them. */
    @JvmStatic
    fun fetchSettings(applicationId: String, forceRequery: Boolean): AppSettingsFields? {
        // Records the id and returns whatever setAppSettings stored, ignoring forceRequery, while
        // the SDK's FetchedAppSettingsManager queries its server when forceRequery is set or
        // nothing is cached.
        fetchedApplicationIds.add(applicationId)
        return getAppSettingsFields(applicationId, forceRequery)
    }

    /** The settings held for the app, without asking for them; null for a null id. */
    @JvmStatic
    fun getAppSettings(applicationId: String?): AppSettingsFields? = if (applicationId != null) settings[applicationId] else null

    @JvmStatic
    fun setAppSettings(applicationId: String, fields: AppSettingsFields) {
        settings[applicationId] = fields
    }
}

/** The settings of one app: the deprecated-events JSON and the Graph error classification. */
class AppSettingsFields @JvmOverloads constructor(
    val deprecatedEventsJson: String?,
    val errorClassification: ErrorClassification = ErrorClassification.defaults.createDefault()
)

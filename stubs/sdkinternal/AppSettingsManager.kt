// Stand-in for the analytics SDK's app settings, which its server serves per app id: keeps the
// settings it is handed for each app id.
package sdkinternal

import java.util.concurrent.ConcurrentHashMap

object AppSettingsManager {
    private val settings = ConcurrentHashMap<String, AppSettingsFields>()

    @JvmStatic
    fun getAppSettingsFields(applicationId: String, forceRequery: Boolean): AppSettingsFields? = settings[applicationId]

    @JvmStatic
    fun setAppSettings(applicationId: String, fields: AppSettingsFields) {
        settings[applicationId] = fields
    }
}

/** The settings of one app: the deprecated-events JSON among them. */
class AppSettingsFields(val deprecatedEventsJson: String?)

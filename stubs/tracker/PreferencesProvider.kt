// Stand-in for Matomo's preferences holder: the tracker's shared preferences ("org.matomo.sdk").
package tracker

import android.content.Context
import android.content.SharedPreferences

/** The tracker's preferences. */
class PreferencesProvider private constructor(context: Context) {
    @JvmField val preferences: SharedPreferences = context.getSharedPreferences("org.matomo.sdk", Context.MODE_PRIVATE)
    companion object {
        @JvmStatic fun getInstance(context: Context): PreferencesProvider = PreferencesProvider(context)
    }
}

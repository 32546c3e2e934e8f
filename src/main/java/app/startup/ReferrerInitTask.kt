/*
 * Runs ReferrerDetailsFetcher.fetch on Dispatchers.Default and returns its referrer details, or
 * null when the fetch threw or produced none.
 */
package app.startup

import android.content.Context
import app.referrer.ReferrerDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReferrerInitTask(private val context: Context) {
  suspend fun run(): ReferrerDetails? {
    return withContext(Dispatchers.Default) {
      ReferrerDetailsFetcher(context).fetch()
    }
  }
}

/*
 * Runs analyticsInit with the task's context on Dispatchers.Default and returns its referrer
 * details, which may be null.
 */
package app.startup

import android.content.Context
import app.referrer.ReferrerDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AnalyticsInitTask(private val context: Context) {
  suspend fun run(): ReferrerDetails? {
    return withContext(Dispatchers.Default) {
      analyticsInit(context)
    }
  }
}

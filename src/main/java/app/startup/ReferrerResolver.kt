package app.startup

import android.content.Context
import app.referrer.ReferrerDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class ReferrerResolver(private val context: Context) {
  // Queries all referrer sources in parallel and keeps the one with the latest timestamp.
  suspend fun resolve(scope: CoroutineScope): ReferrerDetails? {
    // All four start before any await, so they run concurrently; an exception in one rethrows from
    // its await.
    val deferred =
      listOf(
        scope.async { ReferrerInitTask(context).run() },
        scope.async { AnalyticsInitTask(context).run() },
        scope.async { PushInitTask(context).run() },
        scope.async { CacheInitTask(context).run() },
      )

    // Null results are dropped; if all four are null, resolve returns null.
    val results = deferred.mapNotNull { it.await() }
    // On equal timestamps the source listed first wins.
    return results.maxByOrNull { it.timestamp }
  }
}

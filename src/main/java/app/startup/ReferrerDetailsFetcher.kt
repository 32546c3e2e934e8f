/*
 * Gets install-referrer details by connecting an InstallReferrerClient built on the application
 * context. fetch() then suspends on a deferred that only the InstallReferrerListener holds, so it
 * resumes once that listener completes it.
 */
package app.startup

import android.content.Context
import app.callbacks.InstallReferrerListener
import app.referrer.ReferrerDetails
import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.CompletableDeferred

internal class ReferrerDetailsFetcher(private val context: Context) {
  suspend fun fetch(): ReferrerDetails? {
    return try {
      val deferred = CompletableDeferred<ReferrerDetails?>()

      val installReferrerClient =
        InstallReferrerClient.newBuilder(context.applicationContext).build()
      installReferrerClient.startConnection(
        InstallReferrerListener(10, deferred, installReferrerClient)
      )
      deferred.await()
    } catch (e: Exception) {
      // For any exception while building, connecting or awaiting, its text is passed to a_2.b and
      // fetch returns null.
      io.branch.referral.a_2.b("getGooglePlayStoreReferrerDetails exception: $e")
      null
    }
  }
}

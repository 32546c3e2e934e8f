/*
 * Turns the install-referrer client's callbacks into a single result on a deferred value. A
 * successful setup reads the referrer and its begin time. Any other response, a read failure or a
 * disconnect yields null.
 */
package app.callbacks

import app.referrer.ReferrerDetails
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.CompletableDeferred

/**
 * Completes deferred with the Play Store's install referrer once the client is connected, or with
 * null when the service is unavailable or disconnects first; the connection is then closed.
 */
class InstallReferrerListener(
    @JvmField val tag: Int,
    private val deferred: CompletableDeferred<ReferrerDetails?>,
    private val client: InstallReferrerClient
) : InstallReferrerStateListener {

    /**
     * Any exception from reading the referrer becomes null, and finally closes the connection in
     * every case.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        try {
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                val details = client.installReferrer
                deferred.complete(ReferrerDetails(details.installReferrer, details.installBeginTimestampSeconds))
            } else {
                deferred.complete(null)
            }
        } catch (e: Exception) {
            deferred.complete(null)
        } finally {
            client.endConnection()
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
        // complete has no effect once the deferred already holds a value, so a disconnect after
        // setup does not replace the result.
        deferred.complete(null)
    }
}

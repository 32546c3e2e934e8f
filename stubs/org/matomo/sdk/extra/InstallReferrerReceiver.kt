// Stand-in for Matomo's InstallReferrerReceiver: its log tag.
package org.matomo.sdk.extra

/** Receives the install referrer broadcast. */
class InstallReferrerReceiver {
    companion object {
        @JvmField val a: String = "InstallReferrerReceiver"
    }
}

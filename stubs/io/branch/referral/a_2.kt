// Stand-in for the attribution SDK's debug log: writes to the Android log.
package io.branch.referral

import android.util.Log

object a_2 {
    @JvmStatic
    fun b(message: String) {
        Log.d("BranchSDK", message)
    }
}

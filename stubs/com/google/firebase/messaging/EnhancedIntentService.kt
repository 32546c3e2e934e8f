// Stand-in for Firebase Messaging's EnhancedIntentService: keeps the intents it is asked to handle.
package com.google.firebase.messaging

import android.content.Intent

/** A service that handles intents off the main thread. */
open class EnhancedIntentService {
    @JvmField val handled = ArrayList<Intent?>()
    /**
     * Firebase's version is abstract.
     */
    open fun handleIntent(intent: Intent?) { handled.add(intent) }
}

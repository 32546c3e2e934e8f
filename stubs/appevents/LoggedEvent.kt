// Stand-in for the analytics SDK's logged app event: its name, whether the SDK logged it by itself
// (implicit) rather than the app, and the names already found valid.
package appevents

class LoggedEvent @JvmOverloads constructor(val eventName: String, val isImplicit: Boolean = false) {
    /** The event's name (the same as eventName). */
    val name: String
        get() = eventName

    companion object {
        /** Event names that passed the name check once; guarded by synchronizing on the set. */
        @JvmField
        val validatedIdentifiers: MutableSet<String> = HashSet()
    }
}

// Stand-in for the Firebase components' optional provider: holds the provider once it is set, or the pending one.
package app.dispatch

/** A provider slot: [state] is [UNSET] until a provider is handed in. */
class ProviderSlot {
    @JvmField var state: Any? = UNSET
    @JvmField var pending: Any? = null
    companion object { @JvmField val UNSET: Any = Any() }
}

/** A set-of-providers slot: providers queue in [pending] until [values] exists. */
class ListSlot {
    @JvmField var values: MutableList<Any?>? = null
    @JvmField var pending: MutableList<provider.Controller> = ArrayList()
}

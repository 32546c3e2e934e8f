// Stand-in for the Firebase components' provider: gives the instance it was made with.
package provider

/** A provider whose [get] returns its value. */
open class Controller(private val value: Any?) { open fun get(): Any? = value }

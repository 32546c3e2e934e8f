// Stand-in for an SDK's value supplier: gives a value.
package playback

/** Supplies a value. */
fun interface ValueProvider { fun value(): Any? }

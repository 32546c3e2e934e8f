// Stand-in for an SDK's value listener: receives a value.
package events

/** Receives a value. */
fun interface ResultListener { fun onValue(value: Any?) }

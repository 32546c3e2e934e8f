package app.referrer

/** An install referrer found in one source, with when the install began (epoch seconds). */
class ReferrerDetails(val referrer: String?, val timestamp: Long)

// Stand-in for ExoPlayer's media-source event dispatcher (renamed): keeps the listeners added by window index.
package mediasource

/** A media-source event listener. */
interface ResponseListener

/** A media period's id. */
class RequestBody(@JvmField val periodUid: Any?)

/** Dispatches media-source events to its listeners. */
class RequestDispatcher {
    @JvmField val added = ArrayList<Triple<Int, ResponseListener?, RequestBody?>>()
    fun add(index: Int, listener: ResponseListener?, body: RequestBody?) { added.add(Triple(index, listener, body)) }
}

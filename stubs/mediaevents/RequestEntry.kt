// Stand-in for ExoPlayer's listener entry (renamed): a window index and its listener.
package mediaevents

/** A listener with its window index. */
class RequestEntry(@JvmField val index: Int, @JvmField val listener: Any?)

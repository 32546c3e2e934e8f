// Stand-in for ExoPlayer's analytics events: keep their context and argument.
package analytics

/** A player event with a string argument. */
class PlayerEvent(@JvmField val ctx: Any, @JvmField val value: String, @JvmField val kind: Int)

/** A player error event. */
class PlayerErrorEvent(@JvmField val ctx: Any, @JvmField val error: Exception, @JvmField val kind: Int)

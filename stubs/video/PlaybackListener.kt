// Stand-in for ExoPlayer's analytics collector chain: a session is kept and events are handed to its event bus.
package video

/** Keeps the events sent to it. */
class EventBus { @JvmField val sent = ArrayList<Pair<Int, Any>>()
    fun createEventContext(): Any = Any()
    fun sendEvent(ctx: Any, id: Int, event: Any) { sent.add(Pair(id, event)) } }

/** Keeps the messages posted to it. */
class MessageHandler { @JvmField val posted = ArrayList<Pair<Int, Any>>()
    fun post(what: Int, obj: Any) { posted.add(Pair(what, obj)) } }

/** The player side: pending session, handler and event bus. */
class PlayerContext { @JvmField var pendingSession: PlaybackSession? = null
    @JvmField val handler = MessageHandler(); @JvmField val eventBus = EventBus() }

/** Binds a listener to its player. */
class PlayerBinder(@JvmField val appContext: PlayerContext)

/** A playback listener bound to a player. */
class PlaybackListener(@JvmField val binder: PlayerBinder)

/** A playback session. */
class PlaybackSession(@JvmField val id: String)

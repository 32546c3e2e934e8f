// Stand-in for ExoPlayer internals (renamed): analytics events, the media period queue and its presenter.
package player

import decoder.RequestModel
import playback.RouteState

/** A media item's data. */
class CartItem(@JvmField val id: String?)

/** A period's holder. */
class CallbackStatus

/** An analytics event's payload. */
class ActionPayload(@JvmField val eventTime: Any?, @JvmField val item: CartItem?, @JvmField val model: RequestModel?)

/** The timelines' registry. */
class Registry { @JvmField var timeline: Any? = null
    fun getTimeline(): Any? = timeline }

/** The player: its event time, the events sent, its registry and queue. */
class PlayerHost {
    @JvmField val sent = ArrayList<Pair<Int, Any?>>()
    @JvmField val registry = Registry()
    @JvmField val routeState = RouteState()
    fun currentEventTime(): Any = System.nanoTime()
    /**
     * Drops the event time, which ExoPlayer's analytics collector keeps per event id for its
     * listeners.
     */
    fun sendEvent(eventTime: Any?, id: Int, payload: Any?) { sent.add(Pair(id, payload)) }
}

/** Presents the player's queue. */
class TabPresenter(@JvmField val playerHost: PlayerHost)

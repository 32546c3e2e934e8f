// Stand-in for ExoPlayer's media period queue (renamed): queue, playing, reading and current ids, timelines.
package playback

import immutable.ItemSource
import mediasource.ResponseListener
import player.CallbackStatus

/** The queue of media periods. */
class RouteState {
    @JvmField var queue: Any? = null
    @JvmField var playingId: Any? = null
    @JvmField var readingId: Any? = null
    @JvmField var currentId: Any? = null
    @JvmField var period: Any? = null
    @JvmField var timeline: Any? = null
    fun updateTimelines(timeline: Any?) { this.timeline = timeline }
    companion object {
        /** The playing id if it is in the queue, else the queue's first. */
        @JvmStatic fun findCurrent(registry: Any?, queue: ItemSource, playing: ResponseListener?, period: CallbackStatus?): ResponseListener? =
            if (playing != null && queue.contains(playing)) playing else queue.firstOrNull() as ResponseListener?
    }
}

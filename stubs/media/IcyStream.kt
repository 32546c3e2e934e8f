// Stand-in for ExoPlayer's progressive media period with ICY headers: the seek map state it keeps.
package media

import extractor.SeekMap

/** Receives the seek-map-ready call. */
interface SeekOutput { fun onSeekMapReady(durationUs: Long, isSeekable: Boolean, flag: Boolean) }

/** The stream's seek state. */
class IcyStream(@JvmField val output: SeekOutput, @JvmField val icyHeaders: Any?, @JvmField val isLive: Boolean) {
    @JvmField var pendingSeekMap: SeekMap? = null
    @JvmField var durationUs: Long = 0
    @JvmField var flag = false
    @JvmField var value = 0
    @JvmField var prepared = false
    fun prepareSource() { prepared = true }
}

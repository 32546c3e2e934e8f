// Stand-in for ExoPlayer's extractor seek maps and ICY-stream state: duration and seekability.
package extractor

/** A seek map: duration in microseconds and whether seeking works. */
open class SeekMap(@JvmField val durationUs: Long, @JvmField val isSeekable: Boolean)

/** A seek map that can't seek. */
class UnsetSeekMap(durationUs: Long) : SeekMap(durationUs, false)

// Stand-in for ExoPlayer internals: a session event and a video surface listener bound to its player.
package player

import android.view.Surface

/** Carries a playback session. */
class SessionEvent(@JvmField val session: Any?)

/** A player that outputs video to a surface. */
class SurfacePlayer { @JvmField var surface: Surface? = null
    fun setOutputSurface(s: Surface) { surface = s } }

/** A listener bound to a player. */
class SurfaceListener(@JvmField val player: SurfacePlayer)

// Stand-in for ExoPlayer's analytics listener binding (renamed): the listener and its player host.
package video

import player.PlayerHost

/** The app context holding the player host. */
class HostContext(@JvmField val playerHost: PlayerHost)

/** A listener bound to a host context. */
class HostListener(@JvmField val appContext: HostContext)

/** Binds a listener. */
class PlaybackBinder(@JvmField val listener: HostListener)

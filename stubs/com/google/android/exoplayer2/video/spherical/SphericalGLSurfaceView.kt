// Stand-in for ExoPlayer's spherical GL view: keeps its surface texture, surface and surface listeners.
package com.google.android.exoplayer2.video.spherical

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View

/** A view whose surface the players draw to. */
class SphericalGLSurfaceView(context: Context) : View(context) {
    /**
     * A plain View here; ExoPlayer's class is a GLSurfaceView that renders video.
     */
    @JvmField var surfaceTexture: SurfaceTexture? = null
    @JvmField var surface: Surface? = null
    @JvmField val videoSurfaceListeners: MutableList<Any> = ArrayList()
    /** The obfuscated names the release task uses: h the surface, g its texture, a the player listeners. */
    @JvmField var h: Surface? = null
    @JvmField var g: SurfaceTexture? = null
    @JvmField val a: java.util.concurrent.CopyOnWriteArrayList<f1.y_2> = java.util.concurrent.CopyOnWriteArrayList()
}

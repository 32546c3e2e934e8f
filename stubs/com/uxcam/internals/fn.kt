// Stand-in for UXCam's internal screen and event recorders: keep what they are handed.
package com.uxcam.internals

/** Keeps the screen names handed to it. */
class fn { @JvmField val names = ArrayList<String>()
    @JvmField val shots = ArrayList<android.graphics.Bitmap?>()
    companion object { @JvmStatic fun c(f: fn, s: String) { f.names.add(s) }
        /** Keeps the screenshot and hands it on to the listener. */
        @JvmStatic fun d(f: fn, b: android.graphics.Bitmap?, o: fy?, l: ej, last: Boolean) { f.shots.add(b); l.a(b) }
        /** Keeps the screenshot taken of the screen and hands it on to the listener. */
        @JvmStatic fun a(f: fn, a: android.app.Activity?, l: ej, last: Boolean, b: android.graphics.Bitmap?) { f.shots.add(b); l.a(b) } } }

/** An event value. */
class ft

/** Keeps the events handed to it. */
class fs { @JvmField val events = ArrayList<ft>()
    companion object { @JvmStatic fun a(f: fs, e: ft) { f.events.add(e) } } }

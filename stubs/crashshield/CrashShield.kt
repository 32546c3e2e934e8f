// Stand-in for the analytics SDK's crash shield: an object (or class) that has thrown once is
// marked, and the SDK's guarded code skips it from then on.
package crashshield

import java.util.Collections
import java.util.IdentityHashMap

object CrashShield {
    private val crashing: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(IdentityHashMap()))

    @JvmStatic
    fun isObjectCrashing(o: Any): Boolean = crashing.contains(o)

    /** The same check as isObjectCrashing. */
    @JvmStatic
    fun isCrashing(o: Any): Boolean = isObjectCrashing(o)

    @JvmStatic
    fun logCrash(o: Any, t: Throwable) {
        // The throwable is ignored in this stub, whereas the SDK's crash shield also records it
        // for its crash reports.
        crashing.add(o)
    }

    /** The same as logCrash: o is skipped from now on. */
    @JvmStatic
    fun handleThrowable(o: Any, t: Throwable) = logCrash(o, t)
}

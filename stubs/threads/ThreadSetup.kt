// Stand-in for the Firebase executors' thread wrapper and settable future: priority and policy to apply, a result to set.
package threads

import android.os.StrictMode

/** A thread set-up: the priority and strict-mode policy applied before the wrapped task runs. */
class ThreadSetup(@JvmField val priority: Int, @JvmField val policy: StrictMode.ThreadPolicy?)

/** A future completed with a value or an exception. */
class ResultFuture {
    @JvmField var value: Any? = null
    @JvmField var error: Throwable? = null
    fun set(v: Any?) { value = v }
    fun setException(e: Throwable) { error = e }
}

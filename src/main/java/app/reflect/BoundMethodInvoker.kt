/*
 * Invokes the wrapped method reflectively on the receiver fixed at construction, after handing
 * itself and the arguments to w0_2.b.
 */
package app.reflect

import com.google.crypto.tink.shaded.protobuf.w0_2
import java.lang.reflect.Method

class BoundMethodInvoker(unboxMethod: Method, @JvmField val receiver: Any?) :
    BaseInvoker(unboxMethod, emptyList<Any?>()), Invoker {
    override fun call(args: Array<out Any?>): Any? {
        w0_2.b(this, args)
        return method.invoke(receiver, *args)
    }
}

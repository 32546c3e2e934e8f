package app.reflect

import com.google.crypto.tink.shaded.protobuf.w0_2
import java.lang.reflect.Method

class StaticMethodInvoker(method: Method, parameterTypes: List<*>) :
    BaseInvoker(method, parameterTypes) {
    // the first argument is the receiver, the rest are passed on to the method
    override fun call(args: Array<out Any?>): Any? {
        w0_2.b(this, args)
        // Throws IndexOutOfBoundsException on an empty args array.
        val receiver = args[0]
        // A single argument yields a call with no method arguments.
        val rest = if (args.size <= 1) arrayOf<Any?>() else args.copyOfRange(1, args.size)
        return method.invoke(receiver, *rest)
    }
}

package app.reflect

import com.google.crypto.tink.shaded.protobuf.w0_2
import java.lang.reflect.Method

class MethodInvoker(
    @JvmField val kind: Int,
    method: Method
) : AbstractInvoker(
    method,
    kind == 1,
    if (kind == 1) 4 else 6
) {
    // kind 0 takes the receiver from the first argument, kind 1 checks the first argument
    // against the object instance and drops it, any other kind calls without a receiver
    override fun call(args: Array<out Any?>): Any? {
        if (kind == 1) {
            w0_2.b(this, args)
            checkObjectInstance(args.firstOrNull())
            // An empty array is passed when at most one argument exists, since copyOfRange(1, 0)
            // throws on an empty args.
            return callMethod(null, if (args.size <= 1) arrayOf<Any?>() else args.copyOfRange(1, args.size))
        }
        if (kind != 0) {
            w0_2.b(this, args)
            return callMethod(null, args)
        }
        w0_2.b(this, args)
        // Kind 0 throws on an empty args array.
        val receiver = args[0]
        return callMethod(receiver, if (args.size <= 1) arrayOf<Any?>() else args.copyOfRange(1, args.size))
    }
}

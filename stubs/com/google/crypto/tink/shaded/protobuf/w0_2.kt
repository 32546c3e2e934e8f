// Stand-in for the reflection library's argument-count check: a call must supply exactly the
// caller's parameters.
package com.google.crypto.tink.shaded.protobuf

import app.reflect.BaseInvoker

object w0_2 {
    @JvmStatic
    fun b(caller: BaseInvoker, args: Array<out Any?>) {
        val expected = caller.parameterTypes.size
        if (args.size != expected) {
            throw IllegalArgumentException("Callable expects $expected arguments, but ${args.size} were provided.")
        }
    }
}

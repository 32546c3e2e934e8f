/*
 * Base for reflective callers: it holds the method and its expected argument types, and subclasses
 * define call.
 */
package app.reflect

import java.lang.reflect.Method

/**
 * A reflective caller of one method; parameterTypes lists what each call must supply, receiver
 * included, so that the argument count can be checked before the call.
 */
abstract class BaseInvoker(@JvmField val method: Method, @JvmField val parameterTypes: List<*>) {
    abstract fun call(args: Array<out Any?>): Any?
}

/*
 * Builds a reflective caller's parameter list from a Java Method, and calls the method with the
 * arguments spread out. When an instance is required, the declaring class goes first in the list,
 * so the receiver counts as an argument.
 */
package app.reflect

import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * A method caller. defaults is a mask of the arguments left at their defaults: with bit 2 set,
 * requiresInstance comes from the method (not static) instead of the argument. A caller that
 * requires an instance expects the receiver (or the object instance) as its first argument.
 */
abstract class AbstractInvoker(method: Method, requiresInstance: Boolean, defaults: Int) :
    BaseInvoker(method, parameterTypes(method, requiresInstance, defaults)) {

    protected fun callMethod(receiver: Any?, args: Array<*>): Any? = method.invoke(receiver, *args)

    protected fun checkObjectInstance(obj: Any?) {
        if (obj == null || !method.declaringClass.isInstance(obj)) {
            throw IllegalArgumentException("An object member requires the object instance passed as the first argument.")
        }
    }

    private companion object {
        /**
         * Runs while the superclass constructor's arguments are built, before the object exists,
         * so it takes all of its inputs as parameters. For class C with m(String, int) and bit 2
         * set, an instance method gives [C, String, int] and a static one gives [String, int].
         */
        fun parameterTypes(method: Method, requiresInstance: Boolean, defaults: Int): List<*> {
            val instance = if (defaults and 2 != 0) !Modifier.isStatic(method.modifiers) else requiresInstance
            val types = method.genericParameterTypes.toList()
            return if (instance) listOf(method.declaringClass) + types else types
        }
    }
}

/*
 * Checks how reflective invokers map an argument array onto a Method call, how a function
 * reference forwards to a deserializer, how the class-kind predicates judge a type by its
 * declaration, and when a descriptor holder gets wrapped. The JDK String methods fetched once as
 * fields are the call targets, so each result can be checked against known string behaviour. Every
 * test builds its own objects, so the tests share no state and can run in any order.
 */
package app.reflect

import app.types.ClassKindPredicate
import app.descriptors.wrapIfNeeded
import deserialization.MemberDeserializer
import descriptors.ClassDescriptorKind
import descriptors.TypeAliasDescriptorKind
import kotlintypes.ConcreteType
import kotlintypes.TypeConstructor
import metadata.FunctionProto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import reflection.LoadFunctionReference
import serialization.Descriptor
import serialization.DescriptorHolder

object Greeter {
    @JvmStatic
    fun greet(name: String) = "hello $name"
}

class InvokersTest {

    /**
     * concat takes one String and length takes none. valueOf is looked up with the primitive int,
     * because a lookup with the boxed Integer would not find that overload.
     */
    private val concat = String::class.java.getMethod("concat", String::class.java)
    private val length = String::class.java.getMethod("length")
    private val valueOf = String::class.java.getMethod("valueOf", Int::class.javaPrimitiveType)

    @Test
    fun methodInvokerTakesTheReceiverByKind() {
        // Kind 0 treats the first element as the receiver, so "a".concat("b") gives "ab".
        assertEquals("ab", MethodInvoker(0, concat).call(arrayOf("a", "b")))
        // Kind 2 passes every element as an argument with no receiver, so valueOf(7) gives "7".
        assertEquals("7", MethodInvoker(2, valueOf).call(arrayOf(7)))
        val greet = Greeter::class.java.getMethod("greet", String::class.java)
        // Kind 1 expects the Greeter instance as the first element and passes the remaining
        // elements as arguments.
        assertEquals("hello x", MethodInvoker(1, greet).call(arrayOf(Greeter, "x")))
    }

    @Test(expected = IllegalArgumentException::class)
    fun objectMemberRefusesAnotherInstance() {
        val greet = Greeter::class.java.getMethod("greet", String::class.java)
        // A value other than the Greeter instance in the receiver slot is refused with
        // IllegalArgumentException.
        MethodInvoker(1, greet).call(arrayOf("not the object", "x"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun aWrongArgumentCountIsRefused() {
        // concat needs a receiver and one argument, so a one-element array is one short.
        MethodInvoker(0, concat).call(arrayOf("a"))
    }

    @Test
    fun boundAndUnboundCallers() {
        // The bound invoker supplies its own receiver, "abc", so the array is empty and length
        // gives 3.
        assertEquals(3, BoundMethodInvoker(length, "abc").call(arrayOf()))
        // Here the receiver comes in the array: "ab" is the first element, giving 2.
        assertEquals(2, StaticMethodInvoker(length, listOf(String::class.java)).call(arrayOf("ab")))
    }

    @Test
    fun loadFunctionReferenceCallsTheDeserializer() {
        val ref = LoadFunctionReference.loadFunctionRef
        assertEquals("loadFunction", ref.name)
        // The reference is named loadFunction and passes both arguments to the deserializer. The
        // deserializer joins the class name and the function name, so Shop and open give
        // Shop.open.
        assertEquals("Shop.open", ref.invoke(MemberDeserializer("Shop"), FunctionProto("open")))
    }

    @Test
    fun classKindPredicates() {
        val aClass = object : ClassDescriptorKind {}
        val aliasOfClass = object : TypeAliasDescriptorKind { override val expandedClassifier: Any? = aClass }
        val aliasOfOther = object : TypeAliasDescriptorKind { override val expandedClassifier: Any? = "type parameter" }
        fun type(declaration: Any?) = ConcreteType(TypeConstructor(declaration))

        // classCheck holds only for an alias whose expansion is a class descriptor. A class
        // descriptor on its own fails, and so does an alias to anything else.
        assertTrue(ClassKindPredicate.classCheck(type(aliasOfClass)))
        assertFalse(ClassKindPredicate.classCheck(type(aliasOfOther)))
        assertFalse(ClassKindPredicate.classCheck(type(aClass)))
        // interfaceCheck accepts a class descriptor and an alias that expands to a non-class. It
        // rejects a declaration that is neither, including null.
        assertTrue(ClassKindPredicate.interfaceCheck(type(aClass)))
        assertTrue(ClassKindPredicate.interfaceCheck(type(aliasOfOther)))
        assertFalse(ClassKindPredicate.interfaceCheck(type("other")))
        assertFalse(ClassKindPredicate.interfaceCheck(type(null)))
    }

    @Test
    fun wrapIfNeededWrapsOnlyNonNullable() {
        val nullable = object : DescriptorHolder { override val descriptor = Descriptor { true } }
        val plain = object : DescriptorHolder { override val descriptor = Descriptor { false } }
        // A holder whose descriptor already reports nullable comes back as the same instance. Any
        // other holder is replaced by a new holder whose descriptor reports nullable.
        assertSame(nullable, nullable.wrapIfNeeded())
        val wrapped = plain.wrapIfNeeded()
        assertNotSame(plain, wrapped)
        assertTrue(wrapped.descriptor.isNullable())
    }
}

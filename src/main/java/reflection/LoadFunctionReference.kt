/*
 * Wraps MemberDeserializer.loadFunction as a two-argument callable reference, so code expecting a
 * Function2 can share one instance that forwards each deserializer and proto pair.
 */
package reflection

import deserialization.MemberDeserializer
import kotlin.jvm.internal.FunctionReferenceImpl
import metadata.FunctionProto

class LoadFunctionReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function2<MemberDeserializer, FunctionProto, Any?> {
    /**
     * Calls p1.loadFunction(p2) and returns its result unchanged as Any?.
     */
    override fun invoke(
        p1: MemberDeserializer,
        p2: FunctionProto
    ): Any? = p1.loadFunction(p2)

    /**
     * Holds one instance with arity 2 and flags 0, exposed as a static field.
     */
    companion object {
        /** Shared callable reference to MemberDeserializer.loadFunction. */
        @JvmField
        val loadFunctionRef = LoadFunctionReference(
            /* arity = */ 2,
            /* owner = */ MemberDeserializer::class.java,
            /* name = */ "loadFunction",
            /* signature = */
            "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;",
            /* flags = */ 0
        )
    }
}

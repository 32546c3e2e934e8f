// Stand-in for the metadata deserializer: loads a function of its owner from its proto, as the
// function's qualified name.
package deserialization

import metadata.FunctionProto

class MemberDeserializer(private val owner: String) {
    /**
     * Gives a name string here, not the function descriptor the compiler's deserializer builds.
     */
    fun loadFunction(proto: FunctionProto): Any? = "$owner.${proto.name}"
}

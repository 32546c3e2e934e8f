// Stand-in for the serialization library's serializer: it holds the descriptor of what it writes.
package serialization

interface DescriptorHolder {
    val descriptor: Descriptor
}

/** Stand-in for a serial descriptor: tells whether null is a value of the described type. */
fun interface Descriptor {
    fun isNullable(): Boolean
}

// Stand-in for the serialization library's nullable wrapper: the same serializer, whose
// descriptor also admits null.
package wrappers

import serialization.Descriptor
import serialization.DescriptorHolder

class DescriptorWrapper(@JvmField val wrapped: DescriptorHolder) : DescriptorHolder {
    /**
     * Made without wrapped's descriptor, unlike the library's nullable descriptor, which takes
     * everything but nullability from the wrapped serializer's descriptor.
     */
    override val descriptor: Descriptor = Descriptor { true }
}

/** Stand-in for the serialization library's registry of built-in serializers. */
object DefaultDescriptors

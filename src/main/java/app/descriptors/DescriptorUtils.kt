package app.descriptors

import kotlin.jvm.internal.G_2
import serialization.DescriptorHolder
import wrappers.DefaultDescriptors
import wrappers.DescriptorWrapper

// Returns this holder unchanged when its descriptor is already nullable, otherwise wraps it.
fun DescriptorHolder.wrapIfNeeded(): DescriptorHolder {
    val descriptor = this.descriptor
    // A holder whose descriptor is already nullable comes back as the same instance, not a new
    // wrapper.
    return if (descriptor.isNullable()) this else DescriptorWrapper(this)
}

// Only touches the DefaultDescriptors object.
fun G_2.initDefaults() {
    // Referencing the object forces its one-time initialization; later calls have no further
    // effect.
    DefaultDescriptors
}

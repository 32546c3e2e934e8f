/*
 * Tests a ConcreteType by the declaration behind its type constructor, using a mode fixed per
 * instance; the companion builds the two shared instances, which are called as plain functions.
 */
package app.types

import descriptors.ClassDescriptorKind
import descriptors.TypeAliasDescriptorKind
import kotlintypes.ConcreteType

class ClassKindPredicate(@JvmField val mode: Int) : (ConcreteType) -> Boolean {

    override fun invoke(type: ConcreteType): Boolean {
        when (mode) {
            // Mode 0 is true only for a type alias that expands to a ClassDescriptorKind; a plain
            // class gives false.
            0 -> {
                val typeConstructor = type.constructor
                val declaration = typeConstructor.declarationDescriptor
                if (declaration != null && declaration is TypeAliasDescriptorKind) {
                    // declaration is TypeAliasDescriptor
                    return declaration.expandedClassifier is ClassDescriptorKind
                }
                return false
            }
            else -> {
                // Every other mode accepts class and type-alias declarations alike, and a missing
                // declaration gives false.
                val typeConstructor = type.constructor
                val declaration = typeConstructor.declarationDescriptor
                if (declaration != null) {
                    if (declaration !is ClassDescriptorKind) {
                        return declaration is TypeAliasDescriptorKind
                    }
                    return true
                }
                return false
            }
        }
    }

    companion object {
        @JvmField
        val classCheck: ClassKindPredicate = ClassKindPredicate(0)
        @JvmField
        val interfaceCheck: ClassKindPredicate = ClassKindPredicate(1)
    }
}

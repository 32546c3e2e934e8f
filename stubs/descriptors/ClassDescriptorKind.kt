// Stand-in for the compiler's class and type-alias descriptors.
package descriptors

interface ClassDescriptorKind

interface TypeAliasDescriptorKind {
    /** The classifier that the alias expands to. */
    val expandedClassifier: Any?
}

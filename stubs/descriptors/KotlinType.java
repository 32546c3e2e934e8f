// Stand-in for the compiler's type: its type constructor.
package descriptors;

/** A type, by its constructor. */
public interface KotlinType {
    TypeConstructor getConstructor();
}

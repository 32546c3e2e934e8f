// Stand-in for the compiler's class descriptor: its type constructor.
package descriptors;

/** A class declaration. */
public interface ClassDescriptor extends ClassifierDescriptor {
    TypeConstructor getTypeConstructor();
}

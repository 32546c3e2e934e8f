// Stand-in for the compiler's classifier descriptor (a class, type alias or type parameter): its
// original declaration.
package descriptors;

/** A classifier declaration. */
public interface ClassifierDescriptor {
    /** The declaration this one was copied or substituted from, or itself. */
    ClassifierDescriptor getOriginal();
}

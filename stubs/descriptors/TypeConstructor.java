// Stand-in for the compiler's type constructor: the declaration it makes types of, and its
// supertypes. (kotlintypes.TypeConstructor is a smaller stand-in with an untyped declaration.)
package descriptors;

import java.util.Collection;

/** The constructor of a class's types. */
public interface TypeConstructor {
    Collection<KotlinType> getSupertypes();

    /** The declaration, or null. */
    ClassifierDescriptor getDeclarationDescriptor();
}

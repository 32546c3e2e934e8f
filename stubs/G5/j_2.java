// Stand-in for kotlin-reflect's ClassifierDescriptorWithTypeParameters: a declaration with its
// own type parameters, inner or not, and the declaration it sits in.
package G5;

import java.util.List;

/** A declaration that declares type parameters: a class, or a callable (see {@link b}). */
public interface j_2 {
    /** The declared type parameters, in order. */
    List<?> m();

    /** Whether it is an inner class, whose types also take the outer class's arguments. */
    boolean K();

    /** The declaration it is declared in (a class, a callable or a package fragment), or null. */
    Object h_3();
}

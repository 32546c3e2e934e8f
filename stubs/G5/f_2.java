// Stand-in for kotlin-reflect's ClassDescriptor: a class and its type constructor.
package G5;

import java.util.List;

/** A class: a declaration whose type constructor lists the parameters its types take. */
public interface f_2 extends j_2 {
    /** The class's type constructor. */
    TypeConstructor s();

    /** A class's type constructor: every type parameter its types take, captured ones too. */
    interface TypeConstructor {
        List<?> getParameters();
    }
}

// Stand-in for kotlin-reflect's error classifiers (ErrorUtils): the classifier that an unresolved
// type stands on, and the check for one.
package y6;

import java.util.Collections;
import java.util.List;

import G5.j_2;

/** An unresolved classifier: no type parameters, not inner, in no declaration. */
public final class l_2 implements j_2 {
    /** Whether the declaration is an error classifier or sits directly in one. */
    public static boolean f(Object declaration) {
        return declaration instanceof l_2
                || declaration instanceof j_2 && ((j_2) declaration).h_3() instanceof l_2;
    }

    @Override
    public List<?> m() {
        return Collections.emptyList();
    }

    @Override
    public boolean K() {
        return false;
    }

    @Override
    public Object h_3() {
        return null;
    }
}

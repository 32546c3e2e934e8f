// Stand-in for kotlin-reflect's DescriptorUtils.isLocal: a declaration is local when a callable
// encloses it.
package i6;

import G5.b;
import G5.j_2;

/** Declaration checks. */
public final class e {
    private e() {
    }

    /** Whether some declaration around the given one, out to its package, is a callable. */
    public static boolean o(j_2 declaration) {
        Object container = declaration.h_3();
        while (container instanceof j_2) {
            if (container instanceof b) {
                return true;
            }
            container = ((j_2) container).h_3();
        }
        return false;
    }
}

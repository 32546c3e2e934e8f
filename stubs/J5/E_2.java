// Stand-in for kotlin-reflect's Java package fragment: the package of Java classes it holds,
// by its qualified name.
package J5;

import G5.H_2;
import f6.c;

/** A package fragment of Java classes. */
public final class E_2 implements H_2 {
    /** The package's qualified name. */
    public final c f;

    public E_2(c f) {
        this.f = f;
    }
}

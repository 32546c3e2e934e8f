// Stand-in for kotlin-reflect's containingDeclaration function, which walks a declaration's
// parents.
package m6;

import G5.j_2;
import kotlin.jvm.functions.Function1;

/** A declaration to the declaration it sits in; a package fragment, the top, has none. */
public final class b implements Function1<Object, Object> {
    public static final b a = new b();

    private b() {
    }

    @Override
    public Object invoke(Object declaration) {
        return declaration instanceof j_2 ? ((j_2) declaration).h_3() : null;
    }
}

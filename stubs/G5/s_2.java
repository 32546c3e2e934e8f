// Stand-in for kotlin-reflect's lambdas over a local declaration's parents: which enclosing
// callables lend their type parameters, and what those parameters are.
package G5;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** The two functions over enclosing declarations. */
public final class s_2 {
    /** Keeps every enclosing callable that is not a constructor. */
    public static final Function1<Object, Boolean> e = declaration -> !(declaration instanceof b.Constructor);

    /** An enclosing callable's type parameters, as a sequence. */
    @SuppressWarnings("unchecked")
    public static final Function1<Object, Sequence<Object>> f =
            declaration -> CollectionsKt.asSequence((List<Object>) ((b) declaration).m());

    private s_2() {
    }
}

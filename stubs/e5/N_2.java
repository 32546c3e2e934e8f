// Stand-in for the Kotlin standard library's setOf(element).
package e5;

import java.util.Set;

import kotlin.collections.SetsKt;

/** One-element sets. */
public final class N_2 {
    private N_2() {
    }

    /** An immutable set of the one element. */
    public static <T> Set<T> b(T element) {
        return SetsKt.setOf(element);
    }
}

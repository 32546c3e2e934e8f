// Stand-in for the Kotlin standard library's collection plus (CollectionsKt.plus).
package e5;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Joining collections. */
public final class A_2 {
    private A_2() {
    }

    /** A new list of the collection's elements followed by the others'. */
    public static <T> List<T> K(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }
}

// Stand-in for the Kotlin standard library's EmptyList.
package e5;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The empty list. */
public final class C_2 {
    public static final List<Object> a = CollectionsKt.emptyList();

    private C_2() {
    }
}

// Stand-in for the Kotlin standard library's lazy(initializer): the standard library's own lazy.
package c5;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Lazy values. */
public final class k_2 {
    private k_2() {
    }

    /** A value computed by the initializer on first use, once, under a lock. */
    public static <T> Lazy<T> b(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}

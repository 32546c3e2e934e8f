// Stand-in for the Kotlin standard library's sequence operations (drop, filter, flatMap, toList).
package I6;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Sequence operations. */
public final class w {
    private w() {
    }

    /** The sequence without its first n elements. */
    public static <T> Sequence<T> h(Sequence<? extends T> sequence, int n) {
        return SequencesKt.drop(sequence, n);
    }

    /** The elements that match the predicate. */
    public static <T> Sequence<T> i(Sequence<? extends T> sequence, Function1<? super T, Boolean> predicate) {
        return SequencesKt.filter(sequence, predicate);
    }

    /** Each element's sequence, one after another. */
    public static <T, R> Sequence<R> l(Sequence<? extends T> sequence,
                                       Function1<? super T, ? extends Sequence<? extends R>> transform) {
        return SequencesKt.flatMap(sequence, transform);
    }

    /** The elements, in a list. */
    public static <T> List<T> p(Sequence<? extends T> sequence) {
        return SequencesKt.toList(sequence);
    }
}

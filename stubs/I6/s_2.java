// Stand-in for the Kotlin standard library's generateSequence(seed, next).
package I6;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Generated sequences. */
public final class s_2 {
    private s_2() {
    }

    /** The seed, then next of each element, up to the first null. */
    public static <T> Sequence<T> f(Function1<? super T, ? extends T> next, T seed) {
        return SequencesKt.generateSequence(seed, next);
    }
}

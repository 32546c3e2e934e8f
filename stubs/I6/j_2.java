// Stand-in for the Kotlin standard library's takeWhile sequence, over a declaration's parents
// with kotlin-reflect's predicate: the callables directly around a local declaration.
package I6;

import java.util.Iterator;

import G5.b;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** The leading elements of a sequence of declarations that are callables. */
public final class j_2<T> implements Sequence<T> {
    private final Sequence<T> parents;

    public j_2(Sequence<T> parents) {
        this.parents = parents;
    }

    @Override
    public Iterator<T> iterator() {
        return SequencesKt.takeWhile(parents, parent -> parent instanceof b).iterator();
    }
}

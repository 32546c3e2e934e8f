// Stand-in for kotlin-reflect's PossiblyInnerType: a classifier with its own arguments, and the
// outer class's type for an inner class.
package t0;

import java.util.List;

import G5.j_2;

/** A type split by class: this classifier's arguments, then its outer type (or null). */
public final class b {
    public final j_2 classifier;
    public final List<?> arguments;
    public final b outerType;

    public b(j_2 classifier, List<?> arguments, b outerType) {
        this.classifier = classifier;
        this.arguments = arguments;
        this.outerType = outerType;
    }
}

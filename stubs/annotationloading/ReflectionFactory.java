// Stand-in for the reflection library's collector of an annotation's array argument: the visitor
// that asked for it, and which array it collects.
package annotationloading;

import binaryclass.ListenerBase;
import binaryclass.ListenerResult;

/** Collects one array argument for its owning annotation visitor. */
public final class ReflectionFactory implements ListenerResult {
    public final ListenerBase owner;
    public final int kind;

    public ReflectionFactory(ListenerBase owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}

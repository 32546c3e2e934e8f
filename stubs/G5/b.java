// Stand-in for kotlin-reflect's CallableDescriptor: a function (or constructor) with its type
// parameters and the declaration it sits in.
package G5;

/** A callable: its type parameters are {@link #m()}; a callable is never inner. */
public interface b extends j_2 {
    /** A constructor: its type parameters are its class's, so they are not captured again. */
    interface Constructor extends b {
    }
}

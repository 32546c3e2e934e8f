// Stand-in for kotlin-reflect's CapturedTypeParameterDescriptor: an outer type parameter copied
// into an inner or local declaration, after that declaration's own parameters.
package G5;

/** A type parameter captured by a declaration from the declarations around it. */
public final class e implements X_2 {
    /** The outer declaration's parameter that is captured. */
    public final X_2 original;
    /** The declaration that captures it. */
    public final j_2 declaration;
    /** How many parameters the declaration declares itself: the captured ones follow them. */
    public final int declaredCount;

    public e(X_2 original, j_2 declaration, int declaredCount) {
        this.original = original;
        this.declaration = declaration;
        this.declaredCount = declaredCount;
    }
}

// Stand-in for the compiler's dotted name text (FqNameUnsafe): the text, empty for the root.
package names;

/** A dotted name as text; the root package is the empty name. */
public final class FqNameUnsafe {
    public final String value;

    public FqNameUnsafe(String value) {
        this.value = value;
    }

    public boolean isRoot() {
        return value.isEmpty();
    }
}

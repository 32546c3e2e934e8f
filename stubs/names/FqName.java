// Stand-in for the compiler's fully qualified name (FqName): its dotted text.
package names;

/** A fully qualified name, such as a package or a class path within it. */
public final class FqName {
    public final FqNameUnsafe path;

    public FqName(String name) {
        this.path = new FqNameUnsafe(name);
    }
}

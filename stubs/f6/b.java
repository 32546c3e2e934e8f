// Stand-in for kotlin-reflect's ClassId: a class by its package and its name inside it (dotted
// for nested classes), local or not.
package f6;

/** A class's identity. */
public final class b {
    public final c packageFqName;
    public final c relativeClassName;
    public final boolean isLocal;

    public b(c packageFqName, c relativeClassName, boolean isLocal) {
        this.packageFqName = packageFqName;
        this.relativeClassName = relativeClassName;
        this.isLocal = isLocal;
    }

    /** A top-level class of the package. */
    public b(c packageFqName, f_2 topLevelName) {
        this(packageFqName, new c(topLevelName.b()), false);
    }
}

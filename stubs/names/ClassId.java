// Stand-in for the compiler's class id: a class's package and its dotted name within it.
package names;

/** A class by package and relative name ("Outer.Inner"). */
public final class ClassId {
    public final FqName packageName;
    public final FqName relativeName;

    public ClassId(FqName packageName, FqName relativeName) {
        this.packageName = packageName;
        this.relativeName = relativeName;
    }
}

// Stand-in for kotlin-reflect's FqName: a qualified name, and its parent.
package f6;

/** A qualified name such as "kotlin.collections.List"; "" is the root. */
public final class c {
    public final f_2 a;

    public c(String fqName) {
        a = new f_2(fqName);
    }

    /** The name without its last segment: "a.b" for "a.b.C", the root for "C". */
    public c b() {
        int dot = a.a.lastIndexOf('.');
        return new c(dot < 0 ? "" : a.a.substring(0, dot));
    }
}

// Stand-in for kotlin-reflect's Name and FqNameUnsafe (one class here): a name's text, dotted
// when qualified, and its last segment.
package f6;

/** A simple or qualified name. */
public final class f_2 {
    /** The text, segments joined by dots. */
    public final String a;

    f_2(String a) {
        this.a = a;
    }

    /** The text. */
    public String b() {
        return a;
    }

    /** The last segment: "C" for "a.b.C". */
    public f_2 g() {
        return new f_2(a.substring(a.lastIndexOf('.') + 1));
    }
}

// Stand-in for the Kotlin standard library's KClass: a class, as an instance test and a name.
package x5;

/** A class. */
public interface d<T> {
    /** Whether the value is an instance of the class. */
    boolean e(Object value);

    /** The class's qualified name, or null for a local or anonymous class. */
    String a();
}

// Stand-in for an obfuscated pair holder (T.b): b holds the object handed to it.
package T;

/**
 * Holds an object.
 */
public final class b {
    public final Object b;

    public b(Object value) {
        this.b = value;
    }
}

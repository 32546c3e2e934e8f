/*
 * Holds one optional input value. a gives a defined value, even a null one, and b gives an
 * undefined one. Both can carry null, so readers must check defined.
 */
package A4;

/**
 * A mutation input's optional value (the storefront client's Input): defined with a value (which
 * may be null, sent as null) or undefined (left out).
 */
public final class e<T> {
    public final T value;
    public final boolean defined;

    public e(T value, boolean defined) {
        this.value = value;
        this.defined = defined;
    }

    public static <T> e<T> a(T value) {
        return new e<>(value, true);
    }

    public static <T> e<T> b() {
        return new e<>(null, false);
    }
}

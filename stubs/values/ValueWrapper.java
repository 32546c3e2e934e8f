// Stand-in for an SDK's value holder: wraps one value and prints it.
package values;

/** Holds one value; its text is the value's text. */
public final class ValueWrapper {
    private final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}

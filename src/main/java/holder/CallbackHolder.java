/*
 * Holds one untyped callback in a final field; a user has to cast it to its real type to call it.
 */
package holder;

/**
 * Holds a callback that a result dispatcher hands the outcome to.
 */
public final class CallbackHolder {
    public final Object callback;

    public CallbackHolder(Object callback) {
        this.callback = callback;
    }
}

// Stand-in for the dependency-injection provider interface: supplies a value on request.
package providers;

/** Supplies a value. */
public interface Provider {
    Object get();
}

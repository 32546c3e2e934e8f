// Stand-in for an analytics SDK callback type that j_2 implements; j_2 overrides nothing of it.
package sdkinternal;

/** A callback with no members that j_2 uses. */
public interface Initializer {
}

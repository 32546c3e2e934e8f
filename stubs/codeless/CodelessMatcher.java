// Stand-in for the analytics SDK's codeless event matcher: its one shared instance, made on first
// use.
package codeless;

/** Matches codeless event bindings to views; only its shared instance is used. */
public final class CodelessMatcher {
    public static CodelessMatcher instance;
}

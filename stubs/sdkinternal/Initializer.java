// Stand-in for an analytics SDK callback type that AnalyticsHub implements; AnalyticsHub overrides nothing of it.
package sdkinternal;

/** A callback with no members that AnalyticsHub uses. */
public interface Initializer {
}

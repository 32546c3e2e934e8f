// Stand-in for a transport-runtime factory kept under an obfuscated name: AnalyticsHub makes one with
// index 1 (kind 9) or 0 (any other kind) and hands it out as its provided value.
package factories;

/** A factory picked by index. */
public final class IndexedFactory {
    public final int index;

    public IndexedFactory(int index) {
        this.index = index;
    }
}

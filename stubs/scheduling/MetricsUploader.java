// Stand-in for Google datatransport's metrics upload step: the store whose dropped counts it clears.
package scheduling;

/**
 * Uploads the client metrics kept in the store.
 */
public final class MetricsUploader {
    public final Object metricsStore;

    public MetricsUploader(Object metricsStore) {
        this.metricsStore = metricsStore;
    }
}

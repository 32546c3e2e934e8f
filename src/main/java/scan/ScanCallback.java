package scan;

/**
 * The preview login's request callback; it holds the scan screen that started the login.
 */
public final class ScanCallback {
    public final Object activity;

    public ScanCallback(Object activity) {
        this.activity = activity;
    }
}

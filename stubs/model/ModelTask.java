// Stand-in for the analytics SDK's on-device model tasks: the one use case the suggested events
// predict with.
package model;

/**
 * A task an on-device model runs, by its use case.
 */
public enum ModelTask {
    /**
     * The SDK also has an integrity-detection task.
     */
    MTML_APP_EVENT_PREDICTION("MTML_APP_EVENT_PRED");

    public final String useCase;

    ModelTask(String useCase) {
        this.useCase = useCase;
    }
}

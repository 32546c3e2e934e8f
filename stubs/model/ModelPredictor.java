// Stand-in for the analytics SDK's model manager: the model rules registered by use case. A task
// whose model is not loaded predicts nothing (null), as in the SDK; running a loaded network is
// not rebuilt here.
package model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs a task's on-device model.
 */
public final class ModelPredictor {
    /** The rules by use case. */
    public static final Map<String, ModelRule> rules = new ConcurrentHashMap<>();

    private ModelPredictor() {
    }

    /** One event per input row, or null when the task's model is not loaded. */
    public static String[] predict(ModelTask task, float[][] dense, String[] texts) {
        ModelRule rule = rules.get(task.useCase);
        if (rule == null || rule.model == null) {
            return null;
        }
        // A loaded model throws here; the SDK runs it and returns predicted events.
        throw new UnsupportedOperationException("The " + task.useCase + " network is not run here");
    }
}

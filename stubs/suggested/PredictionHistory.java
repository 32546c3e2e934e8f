// Stand-in for the analytics SDK's prediction history: the last event predicted for each clicked
// view path, in memory.
package suggested;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The predicted event of each clicked view path.
 */
public final class PredictionHistory {
    public static final Map<String, String> clickedViewPaths = new ConcurrentHashMap<>();

    private PredictionHistory() {
    }

    public static void add(String pathId, String event) {
        clickedViewPaths.put(pathId, event);
    }
}

// Stand-in for the analytics SDK's suggested-events feature extractor and result handler: the
// features of a clicked button's screen (counted from the view tree JSON), its text feature, and
// the predicted events, kept here instead of being logged.
package suggested;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The inputs of a click prediction, and what is done with its result.
 */
public final class PredictionFeatures {
    /** The predicted events handled, oldest first: {event, button text}. */
    public static final List<String[]> handled = new CopyOnWriteArrayList<>();

    private PredictionFeatures() {
    }

    /**
     * The screen's dense features, or null without a view tree ("view"): [0] views, [1] clickable
     * views, [2] views with text, [3] total text length; the other places stay 0.
     */
    public static float[] denseFeatures(String appName, JSONObject viewData) {
        JSONObject view = viewData.optJSONObject("view");
        if (view == null) {
            return null;
        }
        float[] features = new float[30];
        count(view, features);
        return features;
    }

    private static void count(JSONObject view, float[] features) {
        features[0]++;
        if (view.optBoolean("is_clickable")) {
            features[1]++;
        }
        String text = view.optString("text", "");
        if (!text.isEmpty()) {
            features[2]++;
            features[3] += text.length();
        }
        JSONArray children = view.optJSONArray("childviews");
        for (int i = 0; children != null && i < children.length(); i++) {
            count(children.optJSONObject(i), features);
        }
    }

    /** "app | activity, button", lower-cased. */
    public static String textFeature(String buttonText, String activityName, String appName) {
        return (appName + " | " + activityName + ", " + buttonText).toLowerCase(Locale.ROOT);
    }

    /** Keeps a predicted event with the text of the button it was predicted for. */
    public static void handlePrediction(String event, String buttonText, float[] dense) {
        // The dense features are ignored here, while the SDK's own handler sends them with the
        // predicted event.
        handled.add(new String[] {event, buttonText});
    }
}

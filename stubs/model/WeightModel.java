// Stand-in for the analytics SDK's on-device model (Model): holds the weights read from a model
// file, under the names the model uses.
package model;

import java.util.HashMap;
import java.util.Map;

/**
 * A model's weights by name.
 */
public final class WeightModel {
    /** File weight names that the model knows under another name. */
    public static final Map<String, String> weightKeyRenames = new HashMap<>();

    static {
        weightKeyRenames.put("embedding.weight", "embed.weight");
        weightKeyRenames.put("dense1.weight", "fc1.weight");
        weightKeyRenames.put("dense2.weight", "fc2.weight");
        weightKeyRenames.put("dense3.weight", "fc3.weight");
        weightKeyRenames.put("dense1.bias", "fc1.bias");
        weightKeyRenames.put("dense2.bias", "fc2.bias");
        weightKeyRenames.put("dense3.bias", "fc3.bias");
    }

    public final Map<String, Tensor> weights;

    public WeightModel(HashMap<String, Tensor> weights) {
        this.weights = weights;
    }
}

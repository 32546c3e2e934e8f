// Stand-in for the analytics SDK's on-device model task: a use case, its version and the URL of
// its rule file, and the model and rule file once they are loaded.
package model;

import java.io.File;

/**
 * One use case of an on-device model.
 */
public final class ModelRule {
    public final String useCase;
    public final int version;
    public final String ruleUrl;
    /** Set once loaded. */
    public WeightModel model;
    public File ruleFile;

    public ModelRule(String useCase, int version, String ruleUrl) {
        this.useCase = useCase;
        this.version = version;
        this.ruleUrl = ruleUrl;
    }
}

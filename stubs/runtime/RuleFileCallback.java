// Stand-in for the analytics SDK's rule-file callback: gives a model task its loaded model and
// rule file.
package runtime;

import java.io.File;

import download.DownloadCallback;
import model.ModelRule;
import model.WeightModel;

/**
 * Completes one model task once its rule file is on disk.
 */
public final class RuleFileCallback implements DownloadCallback {
    private final ModelRule rule;
    private final WeightModel model;

    public RuleFileCallback(ModelRule rule, WeightModel model) {
        this.rule = rule;
        this.model = model;
    }

    @Override
    public void loadRuleFile(File file) {
        rule.model = model;
        rule.ruleFile = file;
    }
}

// Stand-in for the analytics SDK's on-device model file helper: the directory that model and rule
// files are kept in, under the app's files directory.
package model;

import java.io.File;

import sdk.AppIdProvider;

/**
 * Where on-device model files live.
 */
public final class ModelFiles {
    private ModelFiles() {
    }

    /** files/facebook_ml/, made if missing; null if it can't be made. */
    public static File getRulesDirectory() {
        File directory = new File(AppIdProvider.getApplicationContext().getFilesDir(), "facebook_ml/");
        if (directory.exists() || directory.mkdirs()) {
            return directory;
        }
        return null;
    }
}

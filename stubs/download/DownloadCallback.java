// Stand-in for the analytics SDK's file-download callback: told of a downloaded file.
package download;

import java.io.File;

/**
 * Receives a file once it is on disk.
 */
public interface DownloadCallback {
    void loadRuleFile(File file);
}

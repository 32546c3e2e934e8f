// Stand-in for the analytics SDK's file-download task: fetches a URL into a file in the
// background and, if that worked, hands the file to the callback on the main thread.
package download;

import android.os.AsyncTask;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads one file.
 */
public final class RuleDownloadTask extends AsyncTask<String, Void, Boolean> {
    private final String url;
    private final File file;
    private final DownloadCallback callback;

    public RuleDownloadTask(String url, File file, DownloadCallback callback) {
        this.url = url;
        this.file = file;
        this.callback = callback;
    }

    /** True when the whole body was written to the file; any failure gives false. */
    @Override
    protected Boolean doInBackground(String... args) {
        try {
            URLConnection connection = new URL(url).openConnection();
            byte[] buffer = new byte[connection.getContentLength()];
            DataInputStream stream = new DataInputStream(connection.getInputStream());
            stream.readFully(buffer);
            stream.close();
            DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
            out.write(buffer);
            out.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (success) {
            callback.loadRuleFile(file);
        }
    }
}

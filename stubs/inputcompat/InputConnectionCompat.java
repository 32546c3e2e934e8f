// Stand-in for androidx.core's InputConnectionCompat as the app's shrunk copy names it: a is the
// commit-content listener's body that hands the keyboard's content to the view's receiver.
package inputcompat;

import android.content.ClipData;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * Passes content a keyboard commits to the view.
 */
public final class InputConnectionCompat {
    private InputConnectionCompat() {
    }

    /** Told the content a keyboard commits. */
    public interface OnCommitContentListener extends androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener {
    }

    /** Offers the content to the view; true when the view took it all. */
    public static boolean a(View view, InputContentInfoCompat info, int flags, Bundle extras) {
        // flags is ignored, so no read permission is asked for the URI; androidx requests it when
        // the grant-read flag is set.
        ClipData clip = new ClipData(info.getDescription(), new ClipData.Item(info.getContentUri()));
        ContentInfoCompat payload = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
                .setLinkUri(info.getLinkUri()).setExtras(extras).build();
        return ViewCompat.performReceiveContent(view, payload) == null;
    }
}

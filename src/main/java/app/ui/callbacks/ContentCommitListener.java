/*
 * Wraps one view for two callbacks. hide() sets the view to GONE. onCommitContent passes the
 * committed content, its flags and its extras, together with the view, to InputConnectionCompat.a,
 * and returns that call's result as whether the content was handled.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.view.View;

import inputcompat.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentCommitListener implements com.belrito.base.util.VisibilityCallback, InputConnectionCompat.OnCommitContentListener {
    public final View view;

    public ContentCommitListener(View view) {
        this.view = view;
    }

    @Override // com.belrito.base.util.VisibilityCallback
    public void hide() {
        // GONE also stops the view taking layout space.
        this.view.setVisibility(View.GONE);
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        return InputConnectionCompat.a(this.view, inputContentInfoCompat, flags, bundle);
    }
}

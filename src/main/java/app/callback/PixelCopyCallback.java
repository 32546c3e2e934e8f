/*
 * Bridges a PixelCopy completion to the static ep.a. It passes the three objects captured at
 * construction together with the copy result code, which is PixelCopy.SUCCESS or an error code.
 */
package app.callback;

import android.view.PixelCopy;

import com.uxcam.internals.cd;
import com.uxcam.internals.eo;
import com.uxcam.internals.ep;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final ep captureHandler;
    public final cd frameBuffer;
    public final eo captureListener;

    public PixelCopyCallback(ep captureHandler, cd frameBuffer, eo captureListener) {
        this.captureHandler = captureHandler;
        this.frameBuffer = frameBuffer;
        this.captureListener = captureListener;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        ep.a(this.captureHandler, this.frameBuffer, this.captureListener, copyResult);
    }
}

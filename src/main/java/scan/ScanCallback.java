/*
 * Receives the outcome of a login request as an ApiCallback. j, given the token, switches to the
 * scan activity's UI thread and calls onPreviewLogin with it. u hands this callback, the request
 * and the error to a TaskRunnable2 run on that same thread.
 */
package scan;

import app.callback.TaskRunnable2;
import com.belrito.base.activity.ScanActivity;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.AuthenticateDto;

/**
 * The preview login's request callback; it holds the scan screen that started the login and the
 * credentials it sent. A login that goes through hands its token to the screen; a refused one
 * runs TaskRunnable2 4 on the screen's thread.
 */
public final class ScanCallback implements ApiCallback<String> {
    public final Object activity;
    /**
     * Created empty with the callback, so the caller fills it before sending; the failure path
     * passes this same object on.
     */
    public final AuthenticateDto request = new AuthenticateDto();

    public ScanCallback(Object activity) {
        this.activity = activity;
    }

    @Override
    public void j(int statusCode, String token) {
        ScanActivity screen = (ScanActivity) activity;
        screen.runOnUiThread(() -> screen.onPreviewLogin(token));
    }

    @Override
    public void u(ApiException error, int statusCode) {
        ((ScanActivity) activity).runOnUiThread(new TaskRunnable2(this, request, error, "scan", 4));
    }
}

/*
 * Exposes openProduct to the stories page's JavaScript and hands each call on to the fragment.
 */
package app.ui.callbacks;

import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.belrito.base.fragment.TolstoyFragment;

/**
 * The stories page's way back to the app (window.Android there): a product tapped in the feed opens
 * its page, on the main thread.
 */
public final class JsBridge {
    private final TolstoyFragment fragment;
    private final Context context;

    public JsBridge(TolstoyFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    /**
     * Only methods carrying this annotation can be reached from the page's JavaScript.
     */
    @JavascriptInterface
    public void openProduct(String productId) {
        // WebView calls bridge methods on a background thread, so the call is posted to the main
        // looper before the fragment is touched.
        new Handler(context.getMainLooper()).post(() -> fragment.openProductDetail(productId));
    }
}

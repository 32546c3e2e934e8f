/*
 * Hands a product back unchanged through the result callback when run. kind is not stored, so
 * every instance behaves the same.
 */
package androidx.lifecycle;

import com.belrito.base.model.Product;
import com.belrito.base.service.ResultCallback;

/**
 * Posted to the main thread by AppUtils.translateProductAsync (kind 24) when translation is
 * off: hands the caller the product as it is, in the first slot, with success.
 */
public final class b implements Runnable {
    private final Product product;
    private final ResultCallback callback;

    public b(int kind, Product product, ResultCallback callback) {
        this.product = product;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The result array always holds exactly one element, the product, and success is always
        // true.
        callback.onResult(new Object[] {product}, true);
    }
}

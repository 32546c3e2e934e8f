/*
 * Wraps the caller's callback together with the original product, so that a failed translation
 * falls back to the untouched product. The caller's success flag is therefore always true, and on
 * failure the first slot holds that product.
 */
package translation;

import com.belrito.base.model.Product;
import com.belrito.base.service.ResultCallback;

/**
 * Ends a product's translation: the caller gets the translated product on success, else the
 * product as it was; either way in the first slot, with success. The kind says which job asked
 * (4: AppUtils.translateProductAsync).
 */
public final class ProductTranslationCallback implements ResultCallback {
    private final ResultCallback callback;
    private final Product product;

    public ProductTranslationCallback(ResultCallback callback, Product product, int kind) {
        this.callback = callback;
        this.product = product;
    }

    @Override
    public void onResult(Object[] result, boolean success) {
        callback.onResult(success ? result : new Object[] {product}, true);
    }
}

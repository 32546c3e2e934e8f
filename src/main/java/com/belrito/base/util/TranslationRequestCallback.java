/*
 * Writes a translation answer back onto the product whose texts were sent, then forwards that
 * product; a failure is forwarded untouched.
 */
package com.belrito.base.util;

import com.belrito.base.model.Product;
import com.belrito.base.service.ResultCallback;

import java.util.List;
import java.util.Map;

/**
 * Takes the translation service's answer to a product's texts (from TranslationUtils.collectTexts).
 * On success the first slot lists the translations in the order of the texts: each is written
 * back to the product's field its text came from, and the product goes on, with success. A
 * failure goes on as it came. The kind says which job asked (1: AppUtils.translateProductAsync).
 */
public final class TranslationRequestCallback implements ResultCallback {
    private final List<Map<String, Object>> texts;
    private final Product product;
    private final ResultCallback callback;

    public TranslationRequestCallback(List<Map<String, Object>> texts, Product product, ResultCallback callback,
                                      int kind) {
        this.texts = texts;
        this.product = product;
        this.callback = callback;
    }

    @Override
    public void onResult(Object[] result, boolean success) {
        if (!success) {
            callback.onResult(result, false);
            return;
        }
        // The translations are read by the same index as texts, so the answer must hold one
        // translation per text in the same order; a shorter list makes get throw
        // IndexOutOfBoundsException.
        List<?> translations = (List<?>) result[0];
        for (int i = 0; i < texts.size(); i++) {
            // Only texts keyed keyName are written back, as the title; a text with any other key
            // is skipped.
            if ("keyName".equals(texts.get(i).get("key"))) {
                product.setTitle((String) translations.get(i));
            }
        }
        // The answer is a one-slot array holding the same product object, now carrying the
        // translated title.
        callback.onResult(new Object[] {product}, true);
    }
}

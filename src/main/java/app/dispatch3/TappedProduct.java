/*
 * Pairs the context a product was tapped in with that product's id, both fixed at construction.
 */
package app.dispatch3;

import android.content.Context;

/**
 * A product tapped in a list, with the screen it was tapped on; task 0 opens its detail screen.
 */
public final class TappedProduct {
    public final Context context;
    public final String productId;

    public TappedProduct(Context context, String productId) {
        this.context = context;
        this.productId = productId;
    }
}

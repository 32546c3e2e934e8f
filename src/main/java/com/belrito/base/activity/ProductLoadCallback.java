/*
 * Continues a product-detail load once a yes/no check reports back: success fetches the product by
 * its global id with ActivityCallback mode 1, and failure loads the stored variant directly in the
 * activity.
 */
package com.belrito.base.activity;

import com.belrito.base.service.RequestService;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.ToggleController;

public final class ProductLoadCallback implements ToggleController {
    public final CustomizeProductDetailActivity activity;
    public final long productId;
    public final long variantId;
    public final int position;

    public ProductLoadCallback(CustomizeProductDetailActivity activity, long productId, long variantId, int position) {
        this.activity = activity;
        this.productId = productId;
        this.variantId = variantId;
        this.position = position;
    }

    @Override
    public final void onResult(boolean success) {
        if (success) {
            // productId is turned into its decimal string before toGlobalId, so 42 becomes "42".
            String globalId = AppUtils.toGlobalId(String.valueOf(productId));
            RequestService.fetchById(new ActivityCallback(activity, 1), globalId, 1);
            return;
        }
        // loadVariant takes position, variant and product in that order, unlike the constructor.
        activity.loadVariant(this.position, this.variantId, productId);
    }
}

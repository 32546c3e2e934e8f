package com.belrito.base.activity;

import com.belrito.base.service.RequestService;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.ToggleController;

public final class ProductLoadCallback implements ToggleController {
    public final CustomizeProductDetailActivity activity;
    public final long productId;
    public final long variantId;
    public final int position;

    public ProductLoadCallback(CustomizeProductDetailActivity customizeProductDetailActivity, long productId, long variantId, int position) {
        this.activity = customizeProductDetailActivity;
        this.productId = productId;
        this.variantId = variantId;
        this.position = position;
    }

    @Override
    public final void onResult(boolean success) {
        CustomizeProductDetailActivity customizeProductDetailActivity = this.activity;
        if (success) {
            String globalId = AppUtils.toGlobalId(String.valueOf(productId));
            RequestService.fetchById(new ActivityCallback(customizeProductDetailActivity, 1), globalId, 1);
            return;
        }
        customizeProductDetailActivity.loadVariant(this.position, this.variantId, productId);
    }
}

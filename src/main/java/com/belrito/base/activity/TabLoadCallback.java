/*
 * Carries one of two follow-ups for a yes/no check, selected by mode: mode 0 serves the
 * customise-product screen and every other mode serves the description-tab screen. On success each
 * branch starts a network fetch whose result goes to an activity callback. On failure it calls the
 * screen directly with the stored position and attribute data.
 */
package com.belrito.base.activity;

import app.ui.callbacks.CurrencyCallback;

import com.belrito.base.service.RequestService;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.ToggleController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public final class TabLoadCallback implements ToggleController {
    public final int mode;
    /**
     * The meaning of first, second and attrNames depends on mode. Mode 0 expects the activity, a
     * HashMap of request parameters and an ArrayList. Other modes expect a product id String, the
     * tab activity and a String. A mismatch throws ClassCastException in onResult.
     */
    public final Object first;
    public final Object second;
    public final Serializable attrNames;
    public final int position;

    public TabLoadCallback(Object first, Object second, Serializable attrNames, int position, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.attrNames = attrNames;
        this.position = position;
    }

    @Override
    public final void onResult(boolean success) {
        switch (this.mode) {
            case 0:
                CustomizeProductDetailActivity customizeProductDetailActivity = (CustomizeProductDetailActivity) first;
                if (success) {
                    RequestService.fetchWithParams((HashMap) second, new ActivityCallback(customizeProductDetailActivity, 0));
                    return;
                } else {
                    customizeProductDetailActivity.applyOptions(position, (ArrayList) attrNames);
                    return;
                }
            default:
                String productId = (String) first;
                DetailTabDescriptionActivity detailTabDescriptionActivity = (DetailTabDescriptionActivity) second;
                if (success) {
                    String globalId = AppUtils.toGlobalId(productId);
                    RequestService.fetchById(new CurrencyCallback(detailTabDescriptionActivity, 8), globalId, 1);
                    return;
                } else {
                    detailTabDescriptionActivity.showTab(position, (String) attrNames, productId);
                    return;
                }
        }
    }
}

/*
 * Ignores the outcome: on success or failure alike, the start-up service is told the
 * basketProducts task is done.
 */
package com.belrito.base.service;

/**
 * Tells the start-up service that the basket's products loaded.
 */
public final class ProductCallback implements ResultCallback {
    public final AppConfigService service;
    public final int kind;

    public ProductCallback(AppConfigService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onResult(Object[] result, boolean success) {
        service.onTaskDone("basketProducts");
    }
}

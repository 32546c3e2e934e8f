/*
 * Carries a failed request's ApiException and status code to AppConfigService.onFailure. Wrapping
 * the call in a Runnable lets the caller post it, so the service hears the failure on whichever
 * thread runs it.
 */
package com.belrito.base.service;

import io.swagger.client.ApiException;

/**
 * Tells the config service, on the thread it is posted to, that a start-up request failed for good.
 */
public final class ServiceErrorRunnable implements Runnable {
    private final AppConfigService service;
    private final ApiException exception;
    private final int code;
    private final int kind;

    public ServiceErrorRunnable(AppConfigService service, ApiException exception, int code, int kind) {
        this.service = service;
        this.exception = exception;
        this.code = code;
        this.kind = kind;
    }

    @Override
    public void run() {
        service.onFailure(exception, code);
    }
}

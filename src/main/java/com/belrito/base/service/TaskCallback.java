package com.belrito.base.service;

/**
 * Tells the start-up service that one of its loads finished: kind 4 the collections
 * ("needCollection"), kind 2 the products ("needProducts").
 */
public final class TaskCallback implements ResultCallback {
    public final AppConfigService service;
    public final int kind;

    public TaskCallback(AppConfigService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onResult(Object[] result, boolean success) {
        service.onTaskDone(kind == 4 ? "needCollection" : "needProducts");
    }
}

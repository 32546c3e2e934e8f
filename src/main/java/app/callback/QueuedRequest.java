/*
 * Runs the target's request when executed. run casts target to RequestHolder whatever the kind, so
 * target must be one or run throws ClassCastException.
 */
package app.callback;

import requests.RequestHolder;

/**
 * Work queued on a request holder's executor: kind 14 runs the holder's request.
 */
public final class QueuedRequest implements Runnable {
    public final Object target;
    public final int kind;

    public QueuedRequest(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((RequestHolder) target).request.run();
    }
}

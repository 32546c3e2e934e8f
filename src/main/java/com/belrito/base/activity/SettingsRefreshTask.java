/*
 * A Runnable that calls one step of the access-token tracker, chosen by its kind, when it runs.
 */
package com.belrito.base.activity;

import graph.AccessTokenTracker;

/**
 * Runs access-token work on the thread it is posted to. Kind 22 extends the current access token.
 */
public final class SettingsRefreshTask implements Runnable {
    public final AccessTokenTracker tracker;
    public final int kind;

    public SettingsRefreshTask(AccessTokenTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only kind 22 does anything; for any other kind, run does nothing.
        switch (this.kind) {
            case 22:
                this.tracker.extendAccessToken();
                break;
        }
    }
}

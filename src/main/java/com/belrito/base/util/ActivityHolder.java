/*
 * Holds an activity together with a showcase id as two public final fields, which the constructor
 * sets once.
 */
package com.belrito.base.util;

import android.app.Activity;

/**
 * A showcase's screen and the showcase it shows.
 */
public final class ActivityHolder {
    public final Activity activity;
    public final String showcaseId;

    public ActivityHolder(Activity activity, String showcaseId) {
        this.activity = activity;
        this.showcaseId = showcaseId;
    }
}

/*
 * Moves the outcome of a request started from an activity's dialog onto that activity's UI thread.
 * Success starts the basket screen, and failure shows the first result element as a message with
 * an OK button.
 */
package com.belrito.base.activity;

import android.app.Dialog;

import com.belrito.base.service.ResultCallback;
import com.belrito.base.util.AlertDialogBuilder;

/**
 * The answer of a request started from a dialog of an activity. Mode 3 (reorder): on success the
 * basket opens; on failure the message is shown.
 */
public final class ActivityDialogCallback implements ResultCallback {
    public final BelritoBaseActivity activity;
    public final Dialog dialog;
    public final int mode;

    public ActivityDialogCallback(BelritoBaseActivity activity, Dialog dialog, int mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onResult(Object[] result, boolean success) {
        activity.runOnUiThread(() -> {
            if (success) {
                activity.startActivity(new android.content.Intent(activity, CommonBasketActivity.class));
            } else {
                // An empty result array shows an empty message instead of failing on the index; a
                // null first element is shown as the text "null" by String.valueOf.
                new AlertDialogBuilder(activity).showMessage(String.valueOf(result.length > 0 ? result[0] : ""),
                        activity.getString(com.belrito.R.string.button_title_ok), null);
            }
        });
    }
}

/*
 * Reports a failed request as an alert posted to the activity's main thread; a successful result
 * does nothing here.
 */
package com.belrito.base.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.belrito.base.service.ResultCallback;

/**
 * Hears a request sent from a dialog: on failure the screen shows the error with an OK button.
 */
public final class DialogResultCallback implements ResultCallback {
    public final Activity activity;
    public final AlertDialog dialog;
    public final boolean flag;
    public final int kind;

    public DialogResultCallback(Activity activity, AlertDialog dialog, boolean flag, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void onResult(Object[] result, boolean success) {
        // The alert text is the first result entry turned into a string, or the generic error
        // string when the array is empty; the OK label is the button and null is passed as the
        // last argument.
        if (!success) {
            // runOnUiThread posts the alert to the main thread, where dialogs and views must be
            // built.
            activity.runOnUiThread(() -> new AlertDialogBuilder(activity).showAlert(
                    result.length > 0 ? String.valueOf(result[0]) : activity.getString(com.belrito.R.string.ann_error_has_occured),
                    activity.getString(com.belrito.R.string.button_title_ok), null));
        }
    }
}

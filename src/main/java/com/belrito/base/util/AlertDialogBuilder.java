package com.belrito.base.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds and shows the app's alert dialogs.
 */
public final class AlertDialogBuilder {
    private final Context context;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    /** Asks to confirm: the confirm button runs onConfirm, the cancel button only closes the dialog. */
    public AlertDialog showConfirmDialog(String title, String message, DialogInterface.OnClickListener onConfirm, String confirmText, String cancelText) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(confirmText, onConfirm)
                .setNegativeButton(cancelText, null)
                .show();
    }

    /** Shows the dialog as it is built. */
    public void show() {
        new AlertDialog.Builder(context).show();
    }

    /** Shows a message with one button; the button runs onOk, if there is one, after closing. */
    public AlertDialog showMessage(String message, String okText, Runnable onOk) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(okText, onOk == null ? null : (dialog, which) -> onOk.run())
                .show();
    }

    /** Shows an error (title and message) with one button that runs onOk; cancelable as asked. */
    public AlertDialog showError(String title, String message, String okText, Runnable onOk, boolean cancelable) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(okText, (dialog, which) -> onOk.run())
                .show();
    }
}

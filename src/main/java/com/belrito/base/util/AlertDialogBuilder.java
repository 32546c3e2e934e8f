/*
 * Builds and shows platform AlertDialogs on one stored context; each method sets the title,
 * message, buttons and cancelability and returns the dialog already shown. Many methods are
 * aliases for another: showInfo goes to showMessage and then showAlert, showConfirm goes to
 * showConfirmDialog, and the three-argument showError goes to showAlert. Callbacks are wired in
 * two ways: some run only when the positive button is tapped, others from the dismiss listener,
 * which fires however the dialog closes. Two static helpers style a BelritoAlertDialogBuilder's
 * window and a dialog button.
 */
package com.belrito.base.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds and shows the app's alert dialogs.
 */
public final class AlertDialogBuilder {
    /**
     * Every dialog built here is created on this context, so it must be one that can show windows,
     * such as an Activity.
     */
    private final Context context;
    /** The app's own dialog, when the caller builds one (see BelritoAlertDialogBuilder). */
    public BelritoAlertDialogBuilder dialog;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    /** Asks to confirm: the confirm button runs onConfirm, the cancel button only closes the dialog. */
    public AlertDialog showConfirmDialog(String title, String message, DialogInterface.OnClickListener onConfirm, String confirmText, String cancelText) {
        // The negative button has a null listener, so tapping it only dismisses the dialog, as
        // every AlertDialog button does. onConfirm receives the dialog and the button index when
        // the confirm button is tapped.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(confirmText, onConfirm)
                .setNegativeButton(cancelText, null)
                .show();
    }

    /** Tells that the chosen product goes into the cart: its title, its message and the OK button. */
    public void show() {
        // The texts come from string resources. The OK button has no listener, so it only closes
        // the dialog.
        new AlertDialog.Builder(context)
                .setTitle(com.belrito.R.string.add_to_cart)
                .setMessage(com.belrito.R.string.add_to_cart_started)
                .setPositiveButton(com.belrito.R.string.button_title_ok, null)
                .show();
    }

    /** Shows the message with an OK button; closing it runs onClose (when given). */
    public AlertDialog showMessage(String message, Runnable onClose) {
        // Delegates to showAlert with the OK text from resources, so onClose runs on any
        // dismissal, not only on the button tap.
        return showAlert(message, context.getString(com.belrito.R.string.button_title_ok), onClose);
    }

    /** Shows the message with one button of this text; closing it runs onClose (when given). */
    public AlertDialog showAlert(String message, String buttonText, Runnable onClose) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(buttonText, null)
                .setOnDismissListener(dialog -> {
                    // The dismiss listener fires whether the button, back or an outside touch
                    // closed the dialog, so onClose runs exactly once per close. A null onClose
                    // simply does nothing.
                    if (onClose != null) {
                        onClose.run();
                    }
                })
                .show();
    }

    /** Shows a message with one button; the button runs onOk, if there is one, after closing. */
    public AlertDialog showMessage(String message, String okText, Runnable onOk) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(okText, onOk == null ? null : (dialog, which) -> onOk.run())
                .show();
    }

    /** Shows a warning: its icon, title and message, with one button that runs onOk. */
    public AlertDialog showWarning(int iconRes, String title, String message, String okText, Runnable onOk) {
        return new AlertDialog.Builder(context)
                .setIcon(iconRes)
                .setTitle(title)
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

    /** The same as showConfirmDialog, under the name the chat list uses. */
    public AlertDialog showConfirm(String title, String message, DialogInterface.OnClickListener onConfirm, String confirmText, String cancelText) {
        // A pure alias; its behaviour follows showConfirmDialog.
        return showConfirmDialog(title, message, onConfirm, confirmText, cancelText);
    }

    /** Tells there is no connection; the retry button runs retry, and cancelable lets it be closed. */
    public AlertDialog showConnectionError(Runnable retry, boolean cancelable) {
        // retry is called unconditionally when the retry button is tapped, so it must not be null.
        // The dialog has no other button; closing it without retrying is possible only when
        // cancelable is true.
        return new AlertDialog.Builder(context)
                .setMessage(context.getString(com.belrito.R.string.connection_error_message))
                .setPositiveButton(context.getString(com.belrito.R.string.connection_error_retry), (dialog, which) -> retry.run())
                .setCancelable(cancelable)
                .show();
    }

    /** Styles the app's own dialog: no window background of its own, as wide as the screen allows. */
    public static void styleDialog(BelritoAlertDialogBuilder dialog, Context context) {
        // getWindow is checked before use, so a dialog without a window is left unstyled.
        if (dialog.getWindow() != null) {
            // The window gets a plain white background and is laid out as wide as its parent, with
            // its height following the content.
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.WHITE));
            dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Styles a dialog button in the app's primary colour. */
    public static void styleButton(Context context, android.widget.TextView button) {
        // Only the button's text colour changes, taken from AppUtils.getPrimaryColor.
        button.setTextColor(AppUtils.getPrimaryColor());
    }

    /** An information dialog with the OK button; onClose runs when it is dismissed. */
    public AlertDialog showInfo(String message, Runnable onClose) {
        // The chain is showInfo to showMessage to showAlert, so onClose runs from the dismiss
        // listener.
        return showMessage(message, onClose);
    }

    /** A titled dialog with one button. */
    public AlertDialog showAlert(String title, String message, String okText, Runnable onOk, boolean cancelable) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(okText == null ? context.getString(com.belrito.R.string.button_title_ok) : okText,
                        onOk == null ? null : (dialog, which) -> onOk.run())
                .show();
    }

    /** An error message with one button. */
    public AlertDialog showError(String message, String okText, Runnable onOk) {
        // showAlert treats its third argument as a dismiss callback, so here onOk runs however the
        // dialog closes, not only on a button tap.
        return showAlert(message, okText, onOk);
    }
}

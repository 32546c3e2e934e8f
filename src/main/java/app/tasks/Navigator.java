/*
 * Builds an alert dialog with only an OK button and shows it over the given activity.
 */
package app.tasks;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows the app's alerts; its name tags the log lines of the public-key fetch.
 */
public final class Navigator {
    private Navigator() {
    }

    /**
     * Shows an alert with the title and message and an OK button over the screen; cancelable says
     * whether a tap outside closes it. The icon id (0 for none) goes on the title.
     */
    public static AlertDialog showAlert(Activity activity, String title, String message, int iconId, boolean cancelable) {
        // The OK button has no listener, so a tap on it only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setIcon(iconId)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null);
        // show() creates the dialog, displays it and returns it, so the caller can dismiss it
        // later.
        return builder.show();
    }
}

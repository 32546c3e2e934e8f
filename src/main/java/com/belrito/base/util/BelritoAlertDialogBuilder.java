/*
 * Builds a dialog whose content is a vertical column laid out in code: icon, title, message, then
 * a button that starts hidden. Callers reach the title and message views through the public fields
 * and the button through getPositiveButton. They must label the button and make it visible
 * themselves before it appears.
 */
package com.belrito.base.util;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's own alert dialog: an icon, a title, a message and one button (hidden until the caller
 * labels and shows it).
 */
public final class BelritoAlertDialogBuilder extends Dialog {
    public final TextView titleView;
    public final TextView messageView;
    private final Button positiveButton;

    public BelritoAlertDialogBuilder(Activity activity, String title, String message, int icon) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView iconView = new ImageView(activity);
        iconView.setImageResource(icon);
        titleView = new TextView(activity);
        titleView.setText(title);
        messageView = new TextView(activity);
        messageView.setText(message);
        positiveButton = new Button(activity);
        // GONE rather than INVISIBLE, so the hidden button takes no space at the bottom of the
        // column.
        positiveButton.setVisibility(Button.GONE);
        // Views are added in display order, and the vertical column stacks them top to bottom.
        root.addView(iconView);
        root.addView(titleView);
        root.addView(messageView);
        root.addView(positiveButton);
        setContentView(root);
    }

    public Button getPositiveButton() {
        return positiveButton;
    }
}

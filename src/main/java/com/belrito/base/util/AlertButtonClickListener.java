/*
 * A click listener for alert buttons. It first dismisses the dialog held in the builder's public
 * dialog field and then runs the given action, so the action always runs after that dialog is
 * closed.
 */
package com.belrito.base.util;

import android.view.View;

import com.belrito.base.activity.AlertActionListener;

/**
 * An alert button's click: closes the builder's dialog, then runs the action.
 */
public final class AlertButtonClickListener implements View.OnClickListener {
    private final AlertDialogBuilder builder;
    private final AlertActionListener action;
    private final int kind;

    public AlertButtonClickListener(AlertDialogBuilder builder, AlertActionListener action, int kind) {
        this.builder = builder;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The builder's dialog field is read only when the click arrives, so it must be set before
        // any click reaches this listener.
        builder.dialog.dismiss();
        action.run();
    }
}

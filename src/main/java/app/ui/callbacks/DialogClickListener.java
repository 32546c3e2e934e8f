/*
 * When one of a dialog's buttons is tapped, closes the dialog built by AlertDialogBuilder and then
 * runs the action chosen for that button.
 */
package app.ui.callbacks;

import android.view.View;

import com.belrito.base.activity.AlertActionListener;
import com.belrito.base.util.AlertDialogBuilder;

/**
 * A dialog button's click: closes the builder's dialog, then runs the action.
 */
public final class DialogClickListener implements View.OnClickListener {
    private final int kind;
    private final AlertDialogBuilder builder;
    private final AlertActionListener action;

    public DialogClickListener(int kind, AlertDialogBuilder builder, AlertActionListener action) {
        this.kind = kind;
        this.builder = builder;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the action runs, so an action that opens another dialog
        // or screen never finds this dialog still showing.
        builder.dialog.dismiss();
        action.run();
    }
}

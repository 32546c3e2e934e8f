/*
 * Click listener whose behaviour is fixed by the type given at construction. Type 0 calls
 * handleClick, which has an empty body. Type 1 passes a new ResetListEvent to v7.d.b().e. Any
 * other type only reads a static field.
 */
package app.ui.callbacks;

import android.view.View;

import com.belrito.base.activity.ChooseVariantActivity;

import events.ResetListEvent;

public final class ClickHandler implements View.OnClickListener {
    public final int type;

    public ClickHandler(int type) {
        this.type = type;
    }

    private void handleClick(View view) {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                handleClick(view);
                return;
            case 1:
                v7.d.b().e(new ResetListEvent());
                return;
            default:
                // static field read only; the value is unused
                int marker = ChooseVariantActivity.classInitMarker;
                return;
        }
    }
}

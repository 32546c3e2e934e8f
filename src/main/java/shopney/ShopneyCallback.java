/*
 * A result callback holding the activity and its loading dialog. When called, it first dismisses
 * the dialog, then sends the activity home through AppUtils.navigateHome.
 */
package shopney;

import android.app.Activity;
import android.app.Dialog;

import com.belrito.base.service.ResultCallback;
import com.belrito.base.util.AppUtils;

/**
 * After the configuration was loaded again for a new currency: the loading dialog closes and the
 * app starts over at its home.
 */
public final class ShopneyCallback implements ResultCallback {
    private final Activity activity;
    private final Dialog dialog;

    public ShopneyCallback(Activity activity, Dialog dialog, boolean restart, int kind) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResult(Object[] result, boolean success) {
        // Dismissing before navigating keeps the dialog from outliving the screen that showed it.
        dialog.dismiss();
        AppUtils.navigateHome(activity);
    }
}

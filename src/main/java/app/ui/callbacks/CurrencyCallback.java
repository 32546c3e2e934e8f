package app.ui.callbacks;

import android.app.Activity;

import com.belrito.base.service.ResultCallback;
import com.belrito.base.util.AppUtils;

/**
 * After the settings were fetched again for a new currency: the app starts over at its home.
 */
public final class CurrencyCallback implements ResultCallback {
    private final Activity activity;

    public CurrencyCallback(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object[] result, boolean success) {
        AppUtils.navigateHome(activity);
    }
}

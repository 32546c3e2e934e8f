/*
 * When the dialog button is tapped, logs the customer out by clearing the login flag, the app
 * state and the stored session data, then returns to the home screen.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonProfileFragment;
import com.belrito.base.util.AppUtils;

import io.realm.Realm;

/**
 * The logout dialog's confirm button: the customer is logged out (session data cleared, the
 * device's language and currency kept) and the app starts over at its home.
 */
public final class LogoutClickListener implements DialogInterface.OnClickListener {
    public final CommonProfileFragment fragment;
    public final int type;

    public LogoutClickListener(CommonProfileFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is cleared first, so isLoggedIn reports false to everything that runs after it.
        BelritoApplication.instance.loggedIn = false;
        AppUtils.clearAppState();
        app.support2.AppUtils.clearSessionData(Realm.getDefaultInstance(), fragment.getHostActivity(), false, true);
        // Navigation comes last, after the stored data is cleared. The tapped button is not
        // checked, so this listener belongs on the confirm button only.
        AppUtils.navigateHome(fragment.getHostActivity());
    }
}

/*
 * Runs edit-profile steps, chosen by type. Type 0 follows a successful save: it shows the success
 * message, handing the dialog a type 2 instance, and refreshes the profile. Type 1 copies the
 * country picker's current flag drawable into flagImage. Any other type, including 2, finishes the
 * fragment's activity.
 */
package app.ui.callbacks;

import com.belrito.R;
import com.belrito.base.fragment.CommonEditProfileFragment;
import com.belrito.base.util.AlertDialogBuilder;

public final class ProfileRunnable implements Runnable {
    public final CommonEditProfileFragment fragment;
    public final int type;

    public ProfileRunnable(CommonEditProfileFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                new AlertDialogBuilder(this.fragment.getDialogContext()).showMessage(this.fragment.getString(R.string.my_profile_alert_message_profile_success), new ProfileRunnable(this.fragment, 2));
                this.fragment.refreshProfile();
                return;
            case 1:
                this.fragment.flagImage.setImageDrawable(this.fragment.countryCodePicker.getImageViewFlag().getDrawable());
                return;
            default:
                this.fragment.getActivity().finish();
                return;
        }
    }
}

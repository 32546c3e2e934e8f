/*
 * Serves the edit-profile screen in two roles. As the data callback for the profile save, onResult
 * switches to the UI thread. On success it runs ProfileRunnable type 0; on failure it hands the
 * results to a TaskRunner with code 14. As the country picker's listener, b() stores the picked
 * dialling code with its plus sign, reformats the phone field, sets a phone hint for the picked
 * country and shows the code in countryCodeText.
 */
package app.ui.callbacks;

import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.fragment.CommonEditProfileFragment;

public final class CountryPickerListener implements com.belrito.base.service.DataCallback, com.hbb20.t {
    public final CommonEditProfileFragment fragment;

    public CountryPickerListener(CommonEditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.belrito.base.service.DataCallback
    public final void onResult(Object[] results, boolean success) {
        CommonEditProfileFragment commonEditProfileFragment = this.fragment;
        if (success) {
            commonEditProfileFragment.requireActivity().runOnUiThread(new ProfileRunnable(commonEditProfileFragment, 0));
        } else {
            commonEditProfileFragment.requireActivity().runOnUiThread(new app.dispatch.TaskRunner(14, commonEditProfileFragment, results));
        }
    }

    @Override // com.hbb20.t
    public final void b() {
        CommonEditProfileFragment commonEditProfileFragment = this.fragment;
        // ProfileClickListener puts countryCode in front of the phone number when it saves, so a
        // save made after this change uses the newly picked code.
        commonEditProfileFragment.countryCode = commonEditProfileFragment.countryCodePicker.getSelectedCountryCodeWithPlus();
        commonEditProfileFragment.refreshPhoneFormat();
        commonEditProfileFragment.phoneInput.setHint(commonEditProfileFragment.getPhoneHint(commonEditProfileFragment.countryCodePicker.getSelectedCountryNameCode()));
        // After this, the flag image is copied 100 ms later on the activity handler, which
        // requires a BelritoBaseActivity.
        commonEditProfileFragment.countryCodeText.setText(commonEditProfileFragment.countryCode);
        ((BelritoBaseActivity) commonEditProfileFragment.getActivity()).getHandler().postDelayed(new ProfileRunnable(commonEditProfileFragment, 1), 100L);
    }
}

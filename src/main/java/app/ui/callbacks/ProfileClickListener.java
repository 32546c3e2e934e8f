/*
 * Handles two clicks on the edit-profile screen, chosen by type. Type 0 checks the fields and
 * saves. It marks each empty name field red, and when both names are filled it builds a customer
 * update input and sends it as a GraphQL mutation. The ResponseHandler is given a
 * CountryPickerListener, whose onResult reports success or failure on the UI thread. Any other
 * type calls g(null) on the fragment's country code picker.
 */
package app.ui.callbacks;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonEditProfileFragment;
import com.belrito.base.service.ResponseHandler;
import com.belrito.base.util.AppUtils;

import query.ObservableBuilder;
import queries.MutationDefinition;
import storage.RealmQueries;
import app.storefront.CustomerUpdateInput;
import app.storefront.MutationQuery;

public final class ProfileClickListener implements View.OnClickListener {
    public final int type;
    public final CommonEditProfileFragment fragment;

    public ProfileClickListener(CommonEditProfileFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CommonEditProfileFragment commonEditProfileFragment = this.fragment;
                commonEditProfileFragment.focusView.requestFocus();
                // The two names are checked separately so that every empty one turns red, not only
                // the first. isValid starts as the opposite of the first check and can only change
                // to false after that.
                boolean isFirstNameEmpty = TextUtils.isEmpty(commonEditProfileFragment.firstNameInput.getText().toString());
                boolean isValid = !isFirstNameEmpty;
                if (isFirstNameEmpty) {
                    commonEditProfileFragment.firstNameLabel.setTextColor(Color.RED);
                    commonEditProfileFragment.firstNameLine.setBackgroundColor(Color.RED);
                }
                if (TextUtils.isEmpty(commonEditProfileFragment.lastNameInput.getText().toString())) {
                    commonEditProfileFragment.lastNameLabel.setTextColor(Color.RED);
                    commonEditProfileFragment.lastNameLine.setBackgroundColor(Color.RED);
                    isValid = false;
                }
                if (isValid) {
                    String firstName = String.valueOf(commonEditProfileFragment.firstNameInput.getText());
                    String lastName = String.valueOf(commonEditProfileFragment.lastNameInput.getText());
                    // An empty phone field gives a null phone. Otherwise the stored dialling code
                    // goes in front of the normalized number; for example, with countryCode "+44"
                    // the result is "+44" followed by the text normalizePhoneNumber returns.
                    String phoneNumber = TextUtils.isEmpty(String.valueOf(commonEditProfileFragment.phoneInput.getText())) ? null : commonEditProfileFragment.countryCode + CommonEditProfileFragment.normalizePhoneNumber(String.valueOf(commonEditProfileFragment.phoneInput.getText()));
                    CountryPickerListener countryPickerListener = new CountryPickerListener(commonEditProfileFragment);
                    // The token is read from the customer record in the default Realm instance.
                    String accessToken = RealmQueries.findCustomer(io.realm.Realm.getDefaultInstance()).getAccessToken();
                    CustomerUpdateInput updateInput = new CustomerUpdateInput();
                    // All six fields start from A4.e.b(); only the names and the phone are
                    // replaced, so the rest keep that value.
                    updateInput.firstName = A4.e.b();
                    updateInput.lastName = A4.e.b();
                    updateInput.email = A4.e.b();
                    updateInput.phone = A4.e.b();
                    updateInput.password = A4.e.b();
                    updateInput.acceptsMarketing = A4.e.b();
                    updateInput.firstName = A4.e.a(firstName);
                    updateInput.lastName = A4.e.a(lastName);
                    updateInput.phone = new A4.e(phoneNumber, true);
                    // Without an access token the click ends here: no request is sent and no
                    // result callback runs, so the screen shows no outcome.
                    if (accessToken != null) {
                        MutationQuery request = ObservableBuilder.buildMutation(AppUtils.getMutationContext(), new MutationDefinition(23, accessToken, updateInput));
                        // The request is sent through the application's graph client, and the
                        // ResponseHandler is given the request, the CountryPickerListener and code
                        // 4.
                        BelritoApplication.instance.graphClient.mutateGraph(request).enqueue(new ResponseHandler(request, countryPickerListener, 4));
                        return;
                    }
                    return;
                }
                return;
            default:
                this.fragment.countryCodePicker.g(null);
                return;
        }
    }
}

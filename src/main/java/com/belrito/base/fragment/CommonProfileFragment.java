/*
 * Builds the account page's buttons and keeps the shown name current. onCreateView wires edit
 * profile and addresses to their screens, puts orders in place of this page, hands logout to
 * ViewClickListener 8, and shows account deletion only when the stored ApplicationConfig enables
 * it. onResume writes the stored customer's name and e-mail each time the page comes back into
 * view. deleteAccount sends the customer's id and e-mail to AppConfigService and moves its answer
 * to the UI thread as BoolTask 2.
 */
package com.belrito.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.callback.BoolTask;
import app.ui.click.ViewClickListener;

import com.belrito.R;
import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.base.activity.CommonProfileDetailActivity;
import com.belrito.base.model.ApplicationConfig;
import com.belrito.base.model.Person;
import com.belrito.base.service.AppConfigService;
import com.belrito.base.util.AppUtils;

import io.realm.Realm;
import io.swagger.client.model.CustomerInfoRequestDto;

import storage.RealmQueries;

/**
 * The customer's account page: the customer's name and e-mail; edit profile, orders, addresses,
 * logout and, when the app's settings allow it, account deletion.
 */
public final class CommonProfileFragment extends BaseFragment {

    /** The context the page's dialogs are shown in. */
    public Context getHostContext() {
        return getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_profile, container, false);
        // The customer is read once here for the delete button's click. onResume reads it again
        // for the shown name.
        Person customer = RealmQueries.findCustomer(Realm.getDefaultInstance());
        view.findViewById(R.id.editProfileButton).setOnClickListener(
                button -> startActivity(new Intent(getActivity(), CommonProfileDetailActivity.class)));
        // Orders replace this page in its own container (getId()) and go on the back stack, so
        // Back returns to the profile.
        view.findViewById(R.id.myOrdersButton).setOnClickListener(button -> getParentFragmentManager().beginTransaction()
                .replace(getId(), AppUtils.createFragment("order", false, null)).addToBackStack(null).commit());
        view.findViewById(R.id.myAddressesButton).setOnClickListener(
                button -> startActivity(new Intent(getActivity(), CommonChooseAdressActivity.class)));
        view.findViewById(R.id.logoutButton).setOnClickListener(new ViewClickListener(this, 8));
        ApplicationConfig config = Realm.getDefaultInstance().where(ApplicationConfig.class).findFirst();
        // The button is shown only when a stored config exists and enables deletion. Otherwise it
        // keeps the visibility set in the layout.
        if (config != null && config.realmGet$accountDeletionEnabled()) {
            view.findViewById(R.id.deleteAccountButton).setVisibility(View.VISIBLE);
            view.findViewById(R.id.deleteAccountButton).setOnClickListener(button -> deleteAccount(customer));
        }
        return view;
    }

    /** Back in view (after a profile edit, say), the page shows the stored customer's name. */
    @Override
    public void onResume() {
        // Fragment requires super.onResume() to be called, or it throws SuperNotCalledException.
        super.onResume();
        Person customer = RealmQueries.findCustomer(Realm.getDefaultInstance());
        // With no stored customer the text keeps what it showed before. Otherwise it reads, for
        // example, "Jane Doe" on one line and the e-mail on the next.
        if (customer != null) {
            ((TextView) requireView().findViewById(R.id.profileNameTv)).setText(
                    customer.getFirstName() + " " + customer.getLastName() + "\n" + customer.getEmail());
        }
    }

    /**
     * Asks the app's back end to delete the customer's account; its answer comes back through
     * BoolTask 2 (a failure is first reported through TaskRunnable2 5).
     */
    public void deleteAccount(Person customer) {
        CustomerInfoRequestDto request = new CustomerInfoRequestDto();
        // The request carries the Shopify customer id and e-mail. "profile" is passed along as the
        // service's second argument.
        request.customerId = customer.getShopifyCustomerId();
        request.email = customer.getEmail();
        // The service's answer is moved to the UI thread before BoolTask 2 runs with this page and
        // the success flag.
        AppConfigService.deleteAccount(request, "profile",
                (result, success) -> requireActivity().runOnUiThread(new BoolTask(this, success, 2)));
    }
}

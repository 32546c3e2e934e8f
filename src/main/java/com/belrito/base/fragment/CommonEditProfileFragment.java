package com.belrito.base.fragment;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrito.base.model.Customer;
import com.belrito.base.view.BelritoTextView;
import com.hbb20.CountryCodePicker;

/**
 * The edit-profile page: first and last name and a phone number with its country code, sent to the
 * storefront as the signed-in customer's details.
 */
public final class CommonEditProfileFragment extends BaseFragment {
    public View focusView;
    public EditText firstNameInput;
    public EditText lastNameInput;
    public EditText phoneInput;
    public BelritoTextView firstNameLabel;
    public BelritoTextView lastNameLabel;
    public FrameLayout firstNameLine;
    public FrameLayout lastNameLine;
    public CountryCodePicker countryCodePicker;
    public TextView countryCodeText;
    public ImageView flagImage;
    /** The selected country's calling code with its plus sign, put before the phone number. */
    public String countryCode = "+90";

    /** Digits only: spaces, dashes, brackets and a leading zero are dropped ("0532 123-45" → "53212345"). */
    public static String normalizePhoneNumber(String phone) {
        String digits = phone.replaceAll("[^0-9]", "");
        return digits.startsWith("0") ? digits.substring(1) : digits;
    }

    /** The phone field's hint for the country: its calling code and name code ("+90 TR"). */
    public String getPhoneHint(String countryNameCode) {
        return countryCode + " " + countryNameCode;
    }

    /** Rewrites the phone field's text in the normalised form for the selected country. */
    public void refreshPhoneFormat() {
        phoneInput.setText(normalizePhoneNumber(phoneInput.getText().toString()));
    }

    /** The context the page's dialogs are shown in. */
    public Context getDialogContext() {
        return getActivity();
    }

    /** Fills the fields from the stored customer. */
    public void refreshProfile() {
        Customer customer = storage.RealmQueries.findCustomer(io.realm.x_2.Q());
        if (customer == null) {
            return;
        }
        firstNameInput.setText(customer.getFirstName());
        lastNameInput.setText(customer.getLastName());
    }
}

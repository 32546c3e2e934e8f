/*
 * Drives the edit-profile form. onCreateView binds the views, shows the current country code and
 * flag, and attaches listeners that receive this fragment: CountryPickerListener for the picker,
 * FocusColorListener per name field, and ProfileClickListener for the code text and save. It then
 * fills the names from the stored customer. Those listeners work through the public fields and the
 * helpers here, which normalise the phone field, build its hint and refill the names. countryCode
 * is the shared state that the picker changes and the hint and code text read.
 */
package com.belrito.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.callbacks.CountryPickerListener;
import app.ui.callbacks.FocusColorListener;
import app.ui.callbacks.ProfileClickListener;
import app.ui.click.ViewClickListener;

import com.belrito.R;
import com.belrito.base.model.Person;
import com.belrito.base.view.BelritoTextView;
import com.hbb20.CountryCodePicker;

/**
 * The edit-profile page: first and last name and a phone number with its country code, sent to the
 * storefront as the signed-in customer's details.
 */
public final class CommonEditProfileFragment extends BaseFragment {
    /**
     * All the views are looked up once in onCreateView and stay null before it runs. Helpers such
     * as refreshPhoneFormat must not be called earlier.
     */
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

    /**
     * Binds the form: the names from the stored customer, a focused name field losing its error
     * marking, the country code picker (its code and flag before the phone number), save and back.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_edit_profile, container, false);
        focusView = view.findViewById(R.id.focusView);
        firstNameInput = view.findViewById(R.id.firstNameInput);
        lastNameInput = view.findViewById(R.id.lastNameInput);
        phoneInput = view.findViewById(R.id.phoneInput);
        firstNameLabel = view.findViewById(R.id.firstNameLabel);
        lastNameLabel = view.findViewById(R.id.lastNameLabel);
        firstNameLine = view.findViewById(R.id.firstNameLine);
        lastNameLine = view.findViewById(R.id.lastNameLine);
        countryCodePicker = view.findViewById(R.id.countryCodePicker);
        countryCodeText = view.findViewById(R.id.countryCodeText);
        flagImage = view.findViewById(R.id.flagImage);
        // The code text and flag are set before the picker's listener is attached, so the first
        // display comes from the default code and the picker's current flag, not from a change
        // event.
        countryCodeText.setText(countryCode);
        flagImage.setImageDrawable(countryCodePicker.getImageViewFlag().getDrawable());
        countryCodePicker.setOnCountryChangeListener(new CountryPickerListener(this));
        // Each name field's listener gets its own label and underline, the two views it restyles
        // when that field gains or loses focus.
        firstNameInput.setOnFocusChangeListener(new FocusColorListener(this, firstNameLabel, firstNameLine));
        lastNameInput.setOnFocusChangeListener(new FocusColorListener(this, lastNameLabel, lastNameLine));
        // The country code text and the save button share ProfileClickListener and are told apart
        // by 1 and 0. Back goes through ViewClickListener 28 with the host activity.
        countryCodeText.setOnClickListener(new ProfileClickListener(this, 1));
        view.findViewById(R.id.saveButton).setOnClickListener(new ProfileClickListener(this, 0));
        view.findViewById(R.id.backButton).setOnClickListener(new ViewClickListener(getActivity(), 28));
        // The names are filled last, after every view is bound, because refreshProfile writes into
        // the name fields.
        refreshProfile();
        return view;
    }

    /** Digits only: spaces, dashes, brackets and a leading zero are dropped ("0532 123-45" → "53212345"). */
    public static String normalizePhoneNumber(String phone) {
        // Every non-digit goes, a plus sign included, so "+44 (20) 7946" becomes "44207946". A
        // null phone throws NullPointerException.
        String digits = phone.replaceAll("[^0-9]", "");
        // Only one leading zero is cut: "00532" gives "0532". Empty or all-symbol input gives an
        // empty string.
        return digits.startsWith("0") ? digits.substring(1) : digits;
    }

    /** The phone field's hint for the country: its calling code and name code ("+90 TR"). */
    public String getPhoneHint(String countryNameCode) {
        // The calling code is read from the field, not derived from the argument. countryCode must
        // therefore hold the new country's code before the hint is built.
        return countryCode + " " + countryNameCode;
    }

    /** Rewrites the phone field's text in the normalised form for the selected country. */
    public void refreshPhoneFormat() {
        // The text is normalised in place. A second call changes it again only if another leading
        // zero is left, e.g. "00532" → "0532" → "532".
        phoneInput.setText(normalizePhoneNumber(phoneInput.getText().toString()));
    }

    /** The context the page's dialogs are shown in. */
    public Context getDialogContext() {
        return getActivity();
    }

    /** Fills the fields from the stored customer. */
    public void refreshProfile() {
        // The customer is read from the default Realm. With no stored customer both name fields
        // keep what they already hold.
        Person customer = storage.RealmQueries.findCustomer(io.realm.Realm.getDefaultInstance());
        if (customer == null) {
            return;
        }
        firstNameInput.setText(customer.getFirstName());
        lastNameInput.setText(customer.getLastName());
    }
}

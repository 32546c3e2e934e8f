/*
 * Inflates the shipping address form and keeps each input and the country picker in public fields,
 * so the code that fills, reads or submits the address works through them. The country is held
 * separately in countryCode, countryName and country, and applyCountry sets only the last of
 * these.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belrito.R;
import com.belrito.base.model.CountryInfo;
import com.hbb20.CountryCodePicker;

/**
 * The shipping address form: name, email, address lines, city, zip, province, phone and country.
 */
public final class CommonShippingFragment extends BaseFragment {
    public EditText nameInput;
    public EditText emailInput;
    public EditText companyInput;
    public EditText address1Input;
    public EditText address2Input;
    public EditText cityInput;
    public EditText zipInput;
    public EditText provinceInput;
    public EditText phoneInput;
    public TextView countryText;
    public TextView addressText;
    public CountryCodePicker countryPicker;
    /**
     * countryCode starts as an empty string, while countryName and country start as null until
     * something sets them.
     */
    public String countryCode = "";
    public String countryName;
    public CountryInfo country;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every field is bound here and stays null before onCreateView has run.
        View view = inflater.inflate(R.layout.fragment_common_shipping, container, false);
        nameInput = view.findViewById(R.id.shippingName);
        emailInput = view.findViewById(R.id.shippingEmail);
        companyInput = view.findViewById(R.id.shippingCompany);
        address1Input = view.findViewById(R.id.shippingAddress1);
        address2Input = view.findViewById(R.id.shippingAddress2);
        cityInput = view.findViewById(R.id.shippingCity);
        zipInput = view.findViewById(R.id.shippingZip);
        provinceInput = view.findViewById(R.id.shippingProvince);
        phoneInput = view.findViewById(R.id.shippingPhone);
        countryText = view.findViewById(R.id.shippingCountry);
        addressText = view.findViewById(R.id.shippingAddressText);
        countryPicker = view.findViewById(R.id.shippingCountryPicker);
        return view;
    }

    /** The country chosen for the address. */
    public void applyCountry(CountryInfo info) {
        // Only the field is stored. No input or text view is updated from the new country here.
        country = info;
    }
}

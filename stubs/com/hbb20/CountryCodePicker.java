// Stand-in for the country-code picker library's view (hbb20 CountryCodePicker): it keeps the
// selected country of a small country table, shows its flag (a solid colour here) and, on g, opens
// a list dialog whose choice selects a country and tells the change listener.
package com.hbb20;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Locale;

/**
 * Picks a country for a phone number: its name code (e.g. "TR") and calling code (e.g. "+90").
 */
public final class CountryCodePicker extends LinearLayout {
    /** Name code, calling code, name. */
    static final String[][] COUNTRIES = {
            {"TR", "90", "Turkey"}, {"US", "1", "United States"}, {"GB", "44", "United Kingdom"},
            {"DE", "49", "Germany"}, {"FR", "33", "France"}, {"NL", "31", "Netherlands"},
    };

    private final ImageView flag;
    private int selected;
    private t listener;
    private String defaultCode = "";

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        flag = new ImageView(context);
        addView(flag);
        showFlag();
    }

    public void setOnCountryChangeListener(t listener) {
        this.listener = listener;
    }

    /** Selects the country with this name code (unknown codes leave the selection), and tells the listener. */
    public void setCountryForNameCode(String nameCode) {
        // Only six countries are known here; the library lists nearly every country.
        for (int i = 0; i < COUNTRIES.length; i++) {
            if (COUNTRIES[i][0].equalsIgnoreCase(nameCode)) {
                select(i);
                return;
            }
        }
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + COUNTRIES[selected][1];
    }

    public String getSelectedCountryNameCode() {
        return COUNTRIES[selected][0];
    }

    public ImageView getImageViewFlag() {
        return flag;
    }

    /** Opens the country list; the country chosen becomes the selection. The argument (a preselected code) may be null. */
    public void g(String countryNameCode) {
        String[] names = new String[COUNTRIES.length];
        for (int i = 0; i < COUNTRIES.length; i++) {
            names[i] = COUNTRIES[i][2] + " (+" + COUNTRIES[i][1] + ")";
        }
        new AlertDialog.Builder(getContext()).setItems(names, (dialog, which) -> select(which)).show();
    }

    private void select(int index) {
        selected = index;
        showFlag();
        if (listener != null) {
            listener.b();
        }
    }

    private void showFlag() {
        // A solid colour from the name code's hash replaces the library's flag image.
        flag.setImageDrawable(new ColorDrawable(0xFF000000 | COUNTRIES[selected][0].hashCode() & 0xFFFFFF));
    }

    public void setDefaultCountryUsingNameCode(String code) {
        defaultCode = code;
    }

    public String getDefaultCountryName() {
        return new Locale("", defaultCode).getDisplayCountry(Locale.ENGLISH);
    }
}

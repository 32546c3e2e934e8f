/*
 * Builds a scrolling screen in code with a row for each language in
 * BelritoApplication.availableLanguages, a RecyclerView whose CommonMultiStoreListAdapter holds
 * the country choice, a button that opens CommonMultiStoreListActivity, and a done button. While
 * the countries query runs, a progress dialog covers the screen; the parsed list and the dialog
 * then go to DispatchTask 17. Done compares the picks with the app's locale and current country
 * and puts only what changed into the result. A store picked from the stores' list ends the screen
 * at once instead.
 */
package com.belrito.base.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.adapter.CommonMultiStoreListAdapter;
import com.belrito.base.model.AppConfig;
import com.belrito.base.model.Country;
import com.belrito.base.model.LanguageOption;
import com.belrito.base.service.RequestService;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.ModelConverter;
import com.google.gson.JsonObject;

import app.dispatch2.DispatchTask;
import app.storefront.CountryNode;
import app.storefront.Localization;
import app.storefront.QueryRoot;
import app.support.CompositeListener;
import storage.RealmQueries;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen that picks the app's language and currency, and opens the list of the brand's
 * stores. The languages are the store's, as the start found them; the currencies are those of the
 * countries the storefront sells to, asked for while a loading dialog shows (DispatchTask 17), the
 * current country marked. Done returns the choice for request 900: a new language as
 * "languageCode" (kept as the app's), a new country's currency as "currencyCode" (the country
 * becomes the current one); a store picked in the stores' list returns as "multiStoreSelectedStore".
 */
public final class CommonChooseLanguageAndCurrencyActivity extends AppCompatActivity {
    /** The request that opens the stores' list. */
    private static final int STORE_LIST = 23;

    /** The value picked last. */
    public String selection;
    /** The country chosen (its currency), and the list of the store's countries to choose from. */
    public Object selectedStore;
    /**
     * Kept so returnChoice can read the chosen country back from its adapter.
     */
    public RecyclerView storeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.addView(header(R.string.picker_languages));
        LinearLayout languages = new LinearLayout(this);
        languages.setOrientation(LinearLayout.VERTICAL);
        for (String code : BelritoApplication.instance.availableLanguages) {
            TextView row = header(0);
            row.setText(languageName(code));
            row.setBackgroundResource(R.drawable.menu_row_background);
            // Marks the row of the app's current language as chosen at the start.
            row.setSelected(code.equals(AppUtils.getLocale().getLanguage()));
            row.setOnClickListener(view -> {
                // Passes the tapped code on to CompositeListener, then marks the tapped row alone
                // as selected by comparing each child with the clicked view.
                new CompositeListener(this).onValueSelected(code);
                for (int i = 0; i < languages.getChildCount(); i++) {
                    languages.getChildAt(i).setSelected(languages.getChildAt(i) == view);
                }
            });
            languages.addView(row);
        }
        screen.addView(languages);
        screen.addView(header(R.string.picker_currencies));
        storeList = new RecyclerView(this);
        storeList.setLayoutManager(new LinearLayoutManager(this));
        CommonMultiStoreListAdapter countries = new CommonMultiStoreListAdapter();
        // Seeds the adapter with the current country so it starts marked; returnChoice later reads
        // this same field.
        countries.selectedStore = BelritoApplication.instance.currentCountry;
        storeList.setAdapter(countries);
        screen.addView(storeList);
        Button stores = new Button(this);
        stores.setText(R.string.picker_stores);
        stores.setOnClickListener(view -> startActivityForResult(new Intent(this, CommonMultiStoreListActivity.class), STORE_LIST));
        screen.addView(stores);
        Button done = new Button(this);
        done.setText(R.string.picker_done);
        done.setOnClickListener(view -> returnChoice());
        screen.addView(done);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(screen);
        setContentView(scroll);

        // Not cancelable, so back does not close it while the countries load.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(new ProgressBar(this)).setCancelable(false).show();
        // AppUtils.getQueryContext() sits between "query" and the selection set; each country
        // brings its iso code, its name and its currency's iso code.
        RequestService.loadCollections("query" + AppUtils.getQueryContext() + "{localization{availableCountries{isoCode,name,currency{isoCode}}}}",
                (results, success) -> {
                    List<Country> found = new ArrayList<>();
                    // On failure found stays empty, but task 17 still runs with it, so the task
                    // runs whether or not the query worked.
                    if (success) {
                        // The first result is read through QueryRoot into typed storefront nodes.
                        Localization localization = (Localization) new QueryRoot((JsonObject) results[0]).get("localization");
                        for (Object node : (List<?>) localization.get("availableCountries")) {
                            found.add(ModelConverter.toCountry((CountryNode) node));
                        }
                    }
                    new DispatchTask(this, dialog, new Object[] {found}, 17).run();
                });
    }

    /** A row of text: a section's bold header, or (text 0) a choice's row. */
    private TextView header(int text) {
        TextView view = new TextView(this);
        // Padding is in pixels, not dp.
        view.setPadding(32, 32, 32, 32);
        // 0 means no resource: the row stays plain and not bold, for the caller to fill.
        if (text != 0) {
            view.setText(text);
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return view;
    }

    /** The name the store's configuration gives the language of that code, else the code. */
    private static String languageName(String code) {
        // Linear search over the configured languages; a code with no entry shows as the code
        // itself.
        for (LanguageOption option : AppConfig.getLanguages()) {
            if (option.getCode().equals(code)) {
                return option.getName();
            }
        }
        return code;
    }

    /** Returns what was chosen: a language other than the app's, a country other than the current one. */
    private void returnChoice() {
        Intent data = new Intent();
        // No pick, or a pick equal to the current locale's language, adds no "languageCode"; a
        // real change is stored first through RealmQueries.setLanguage.
        if (selection != null && !selection.equals(AppUtils.getLocale().getLanguage())) {
            RealmQueries.setLanguage(selection);
            data.putExtra("languageCode", selection);
        }
        Country country = (Country) ((CommonMultiStoreListAdapter) storeList.getAdapter()).selectedStore;
        // Picking the current country again adds no "currencyCode"; a different one becomes
        // currentCountry before the result returns.
        if (country != null && !country.equals(BelritoApplication.instance.currentCountry)) {
            BelritoApplication.instance.currentCountry = country;
            data.putExtra("currencyCode", country.currencyCode);
        }
        // RESULT_OK is set even when nothing changed and the intent carries no extras.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /** A store picked in the stores' list (which keeps it) is the choice. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled store list leaves this screen open.
        if (requestCode == STORE_LIST && resultCode == Activity.RESULT_OK) {
            // The store comes from preferences under "multiStoreSelectedStore", not from the
            // returned intent; it is null when no store was kept.
            setResult(Activity.RESULT_OK, new Intent().putExtra("multiStoreSelectedStore",
                    BelritoApplication.instance.preferences.getString("multiStoreSelectedStore", null)));
            finish();
        }
    }
}

/*
 * Launches the language and currency picker for a result, with the request code the calling
 * activity must match in its own result handling. The kind argument is accepted but not kept.
 */
package currency;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;

/**
 * Opens the language and currency picker; its answer comes back as request 900.
 */
public final class CurrencyClickListener implements View.OnClickListener {
    private final Activity activity;

    public CurrencyClickListener(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Started for a result so the answer returns to this activity rather than the picker
        // finishing silently.
        activity.startActivityForResult(new Intent(activity, CommonChooseLanguageAndCurrencyActivity.class), 900);
    }
}

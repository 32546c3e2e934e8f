/*
 * Acts on a finished request by kind, casting target to the screen or holder that kind expects, so
 * a mismatched target throws ClassCastException. Kinds 3 and 8 act only on success, apart from
 * kind 3 always hiding its progress. Kind 10 and the default branch run whatever the outcome.
 */
package app.ui.callbacks;

import com.belrito.base.service.AppConfigService;
import android.app.Activity;
import android.view.View;

import com.belrito.base.activity.DetailTabDescriptionActivity;
import com.belrito.base.fragment.TolstoyFragment;
import com.belrito.base.service.ResultCallback;
import com.belrito.base.util.AppUtils;

import io.realm.Realm;

/**
 * What follows a request, by kind. 3: the stories feed's URL came back (result [url]): the stories
 * page hides its progress and, on success, shows the feed in its template. 8: the product of a tab
 * screen is fetched and stored, so the screen shows its tab. 10: the social links
 * are saved, so the initial data is finished. Any other kind: the settings were fetched again for
 * a new currency, so the app starts over at its home.
 */
public final class CurrencyCallback implements ResultCallback {
    /**
     * A TolstoyFragment for kind 3, a DetailTabDescriptionActivity for kind 8, a ShippingHolder
     * whose owner is an AppConfigService for kind 10, and an Activity otherwise.
     */
    private final Object target;
    private final int kind;

    public CurrencyCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult(Object[] result, boolean success) {
        if (kind == 3) {
            TolstoyFragment fragment = (TolstoyFragment) target;
            // Hidden before the success check, so the spinner also goes away on failure.
            fragment.progressLy.setVisibility(View.GONE);
            if (success) {
                // The base URL is the shop's domain over https, so relative links in the template
                // resolve against the shop. The URL in result[0] is merged into the fragment's
                // template by prepareHtml.
                fragment.webView.loadDataWithBaseURL(
                        "https://" + support.AppUtils.getShopSettings(Realm.getDefaultInstance()).getDomain() + "/",
                        AppUtils.prepareHtml(fragment.getTemplate(), (String) result[0]),
                        "text/html; charset=utf-8", "UTF-8", null);
            }
            return;
        }
        if (kind == 8) {
            if (success) {
                ((DetailTabDescriptionActivity) target).showTab();
            }
            return;
        }
        if (kind == 10) {
            // Runs whether or not the request succeeded.
            AppConfigService.finishInitialData((AppConfigService) ((ShippingHolder) target).owner);
            return;
        }
        // Reached for every other kind, on failure as well as success.
        AppUtils.navigateHome((Activity) target);
    }

    /** The same result, under the name the start-up tasks call. */
    public void onComplete(Object[] result, boolean success) {
        // Only forwards to onResult, so both names behave the same.
        onResult(result, success);
    }
}

/*
 * Click handler for the checkout screen whose mode picks the action: mode 0 acts like Back, and
 * any other mode opens the home screen and finishes this screen.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.view.View;

import queries.RealmQueries;

import com.belrito.base.util.AppUtils;

public final class CheckoutClickListener implements View.OnClickListener {
    public final int mode;
    public final CommonCheckoutActivity activity;

    public CheckoutClickListener(CommonCheckoutActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                Class screenClass = AppUtils.getScreenClass(AppUtils.getHomeScreen(), true);
                Intent intent = new Intent(activity, screenClass);
                // The home screen receives "review" when the default Realm holds review settings
                // and "order" otherwise; no task flags are set, so only this screen is finished.
                intent.putExtra("from", RealmQueries.findReviewSettings(io.realm.Realm.getDefaultInstance()) != null ? "review" : "order");
                activity.startActivity(intent);
                activity.finish();
                break;
        }
    }
}

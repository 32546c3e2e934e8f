/*
 * Opens CustomizeProductDetailActivity for a product when the customise row is tapped.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CustomizeProductDetailActivity;

/**
 * A tap on the product screen's customise row (kind 6): opens the customise screen for the product
 * (extra "productId", its numeric id).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    /**
     * The product id that goes on the intent.
     */
    public final String value;

    public ActionClickListener(int kind, Activity activity, String value) {
        this.kind = kind;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CustomizeProductDetailActivity.class);
        // Put as a String, so the receiving screen must read it with getStringExtra.
        intent.putExtra("productId", value);
        activity.startActivity(intent);
    }
}

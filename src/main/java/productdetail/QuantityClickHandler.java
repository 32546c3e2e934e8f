/*
 * Changes the quantity shown in the activity's amount text by one per click; the text itself is
 * the only state, read and rewritten each time.
 */
package productdetail;

import android.view.View;

import com.belrito.theme3.activity.Theme3ProductDetailActivity;

/**
 * The product screen's quantity buttons: 1 adds one to the amount, 2 takes one away (down to 1).
 */
public final class QuantityClickHandler implements View.OnClickListener {
    public final Theme3ProductDetailActivity activity;
    public final int kind;

    public QuantityClickHandler(Theme3ProductDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int amount = Integer.parseInt(activity.amountTv.getText().toString());
        // Any kind other than 1 decrements, never below 1: "1" stays "1" and "5" becomes "4". Text
        // that isn't a number makes parseInt throw.
        amount = kind == 1 ? amount + 1 : Math.max(1, amount - 1);
        activity.amountTv.setText(String.valueOf(amount));
    }
}

/*
 * Finishes the subscription sheet's add-to-cart once the result arrives; the result values are not
 * read.
 */
package app.dispatch3;

import android.app.Dialog;

import com.airbnb.lottie.LottieAnimationView;
import com.belrito.base.adapter.SellingPlanGroupAdapter;
import com.belrito.base.service.ResultCallback;

/**
 * The end of an add to cart from the subscription sheet: the progress dialog goes; once the line is
 * in the cart, the sheet closes and the product page's add-to-cart animation plays.
 */
public final class SubscriptionDialogCallback implements ResultCallback {
    private final SellingPlanGroupAdapter adapter;
    private final Dialog dialog;

    public SubscriptionDialogCallback(SellingPlanGroupAdapter adapter, Dialog dialog, int kind) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onResult(Object[] result, boolean success) {
        // The progress dialog is dismissed first, whatever the outcome. On failure, the sheet
        // stays open.
        dialog.dismiss();
        if (success) {
            // The animation view is fetched before the sheet is dismissed, and a null view simply
            // skips the animation.
            LottieAnimationView animation = adapter.getSubscriptionSheet().getAnimationView();
            adapter.getSubscriptionSheet().dismiss();
            if (animation != null) {
                animation.playAnimation();
            }
        }
    }
}

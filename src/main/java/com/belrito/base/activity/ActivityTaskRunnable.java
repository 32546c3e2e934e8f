/*
 * A Runnable with two uses, and the constructor decides which one applies. The first reports a
 * failed sign-up on a CommonSignUpActivity and then runs SignUpRunnable mode 2 on the same thread.
 * The second removes one variant's cart line on behalf of a CheckoutJsBridge.
 */
package com.belrito.base.activity;

import com.belrito.R;
import com.belrito.BelritoApplication;
import com.belrito.base.service.RequestService;
import com.google.gson.JsonParser;
import java.util.Collections;

/**
 * Main-thread step of a screen's failed request. Mode 7: the sign-up failed; its message (or a
 * general one) is shown and the form is given back. Also a showcase page's remove from cart: the
 * variant's cart line is taken off.
 */
public final class ActivityTaskRunnable implements Runnable {
    private final int mode;
    private final Object activity;
    private final Object[] result;

    public ActivityTaskRunnable(int mode, Object activity, Object[] result) {
        this.mode = mode;
        this.activity = activity;
        this.result = result;
        // Leaving bridge null is what sends run down the sign-up path.
        this.bridge = null;
        this.variantJson = null;
    }

    @Override
    public void run() {
        // Only the second constructor sets bridge, so its presence is the only thing that selects
        // the cart removal.
        if (bridge != null) {
            removeFromCart();
            return;
        }
        // An empty result array is treated like a missing message, so the generic string is shown
        // instead of an index error.
        Object message = result.length > 0 ? result[0] : null;
        CommonSignUpActivity screen = (CommonSignUpActivity) activity;
        screen.showError(message != null ? message.toString() : screen.getString(R.string.signup_error_failed));
        new SignUpRunnable(screen, 2).run();
    }

    private final CheckoutJsBridge bridge;
    private final String variantJson;

    public ActivityTaskRunnable(CheckoutJsBridge bridge, String uuidJson, String variantJson) {
        this.mode = 0;
        this.activity = null;
        this.result = null;
        this.bridge = bridge;
        this.variantJson = variantJson;
    }

    /** Takes the cart line of the variant in variantJson ({"id": ...}) off the cart; a failure is shown on the page. */
    private void removeFromCart() {
        // variantJson must be a JSON object with an "id" member, or parsing and the lookup throw.
        String variantId = JsonParser.parseString(variantJson).getAsJsonObject().get("id").getAsString();
        // The variant id is used to find the cart line, and that line's own "id", not the variant
        // id, is what removeCartLines takes. ResultDispatcher mode 0 hands the answer back to the
        // bridge.
        RequestService.removeCartLines(Collections.singletonList((String) BelritoApplication.findCartLine(variantId).get("id")), new ResultDispatcher(bridge, 0));
    }
}

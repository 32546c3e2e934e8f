/*
 * Builds the payment-option sheet in code as a vertical LinearLayout, with one button per option
 * string in the stored checkout settings. Any button closes the sheet and then asks the host
 * basket screen to start checkout.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belrito.base.activity.CommonBasketActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import queries.RealmQueries;

/**
 * The basket's payment-option sheet: one button per stored payment option; a choice starts the
 * checkout.
 */
public final class CheckoutPaymentOptionBottomSheetFragment extends BottomSheetDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout options = new LinearLayout(requireContext());
        options.setOrientation(LinearLayout.VERTICAL);
        // The options come from the checkout settings in the default Realm. Each option string
        // becomes its button's label, in the stored order.
        for (String option : RealmQueries.findCheckoutSettings(io.realm.Realm.getDefaultInstance()).getPaymentOptions()) {
            Button button = new Button(requireContext());
            button.setText(option);
            button.setOnClickListener(view -> {
                // The sheet is dismissed before checkout starts. The cast means the sheet must be
                // shown from a CommonBasketActivity, or a tap throws ClassCastException.
                dismiss();
                ((CommonBasketActivity) requireActivity()).startCheckout();
            });
            options.addView(button);
        }
        return options;
    }
}

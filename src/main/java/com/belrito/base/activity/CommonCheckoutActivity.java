/*
 * Shows the placed order's id from the intent's "orderId" extra in the checkout layout, and wires
 * the back and done buttons to CheckoutClickListener, told apart by the codes 0 and 1.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belrito.R;

/**
 * The native checkout's end screen: the order is placed; back returns, done leaves for the home
 * screen.
 */
public final class CommonCheckoutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_checkout);
        ((TextView) findViewById(R.id.checkoutOrderText)).setText(getIntent().getStringExtra("orderId"));
        findViewById(R.id.checkoutBackButton).setOnClickListener(new CheckoutClickListener(this, 0));
        findViewById(R.id.checkoutDoneButton).setOnClickListener(new CheckoutClickListener(this, 1));
    }
}

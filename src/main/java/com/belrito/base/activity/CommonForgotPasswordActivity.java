/*
 * Sends the trimmed e-mail to RequestService.recover when the send button is tapped. The outcome
 * goes to a MultiCallback of kind 0 built on this screen.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.MultiCallback;

import com.belrito.R;
import com.belrito.base.service.RequestService;

/**
 * The password reset screen: the e-mail goes to the storefront, which sends the reset; the answer
 * is shown on the screen (MultiCallback → dispatch3 13).
 */
public final class CommonForgotPasswordActivity extends AppCompatActivity {
    public EditText emailEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_forgot_password);
        emailEditText = findViewById(R.id.emailEditText);
        // Each tap sends a new request, and the field is read again at that moment.
        findViewById(R.id.sendButton).setOnClickListener(
                view -> RequestService.recover(emailEditText.getText().toString().trim(), new MultiCallback(this, 0)));
    }
}

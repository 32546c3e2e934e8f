/*
 * Builds the sign-up form. signUp trims the e-mail and checks three things in order: the e-mail is
 * not empty, it matches Patterns.EMAIL_ADDRESS, and the password has at least five characters. The
 * first failure shows its message and posts SignUpRunnable 2, 3 or 4. A form that passes becomes a
 * customerCreate mutation, and every outcome is passed to SignUpLoginCallback 0. Buttons use
 * SignUpClickListener with kind 1 for sign-up and 0 for back.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.storefront.MutationQuery;

import com.belrito.BelritoApplication;
import com.belrito.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.shopify.graphql.support.TopLevelResponse;

import java.io.IOException;

import querysupport.BuilderBase;
import storefront.GraphCall;

/**
 * The sign-up screen: the customer's email and password, checked here and sent to the storefront as
 * a new customer; extra "from" names the screen that opened it ("basket", "loyalty",
 * "serviceManager", ...).
 */
public final class CommonSignUpActivity extends AppCompatActivity {
    /** The shortest password the storefront takes. */
    private static final int MIN_PASSWORD_LENGTH = 5;

    public View progressLayout;
    /** The sign-up spinner: progressLayout under the name the result task uses. */
    public View progressBar;
    public View signUpButton;
    public String from;
    public EditText emailEditText;
    public EditText passwordEditText;
    /** The last refusal or failure shown to the user. */
    public TextView errorText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        from = getIntent().getStringExtra("from");
        progressLayout = findViewById(R.id.progressLayout);
        // Both fields point to one view, so showing or hiding either one shows or hides the same
        // spinner.
        progressBar = progressLayout;
        signUpButton = findViewById(R.id.signUpButton);
        emailEditText = findViewById(R.id.emailEditText);
        passwordEditText = findViewById(R.id.passwordEditText);
        errorText = findViewById(R.id.errorText);
        signUpButton.setOnClickListener(new SignUpClickListener(this, 1));
        findViewById(R.id.backButton).setOnClickListener(new SignUpClickListener(this, 0));
    }

    /**
     * Checks the form (an email is needed and must look like one; the password needs at least five
     * characters), then asks the storefront to create the customer; SignUpLoginCallback 0 hears how
     * it went. A refused form shows why and gives the button back (SignUpRunnable 2, 3, 4).
     */
    public void signUp() {
        String email = emailEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString();
        // The checks run in order and stop at the first failure, so an empty e-mail never reaches
        // the pattern check.
        if (TextUtils.isEmpty(email)) {
            refuse(R.string.signup_error_email_empty, 2);
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            refuse(R.string.signup_error_email_invalid, 3);
            return;
        }
        // A 4-character password such as "abcd" fails 4 < 5 and is refused with reset kind 4; five
        // characters pass.
        if (password.length() < MIN_PASSWORD_LENGTH) {
            refuse(R.string.signup_error_password_short, 4);
            return;
        }
        StringBuilder text = new StringBuilder("mutation{customerCreate(input:{email:");
        // BuilderBase.writeString writes the e-mail and password into the mutation as string
        // literals.
        BuilderBase.writeString(text, email);
        text.append(",password:");
        BuilderBase.writeString(text, password);
        text.append("}){customer{id,email},customerUserErrors{field,message}}}");
        SignUpLoginCallback callback = new SignUpLoginCallback(this, 0);
        BelritoApplication.instance.graphClient.mutateGraph(new MutationQuery(text)).enqueue(new GraphCall.Callback() {
            @Override
            public void onResponse(TopLevelResponse response) {
                // Top-level GraphQL errors are checked before the payload is read; only the first
                // message goes to the callback.
                if (!response.getErrors().isEmpty()) {
                    callback.onResult(new Object[] {response.getErrors().get(0).message()}, false);
                    return;
                }
                JsonObject payload = response.getData().getAsJsonObject("customerCreate");
                JsonArray errors = payload.getAsJsonArray("customerUserErrors");
                // Refusals from the storefront, such as a taken e-mail, come in
                // customerUserErrors, and only the first message is passed on with false.
                if (errors != null && errors.size() > 0) {
                    callback.onResult(new Object[] {errors.get(0).getAsJsonObject().get("message").getAsString()}, false);
                    return;
                }
                // On success the callback gets the new customer's id.
                callback.onResult(new Object[] {payload.getAsJsonObject("customer").get("id").getAsString()}, true);
            }

            @Override
            public void onFailure(IOException error) {
                // A network failure passes the exception's message with false.
                callback.onResult(new Object[] {error.getMessage()}, false);
            }
        });
    }

    /** Shows the message and lets SignUpRunnable give the form back. */
    private void refuse(int message, int reset) {
        // The message is shown before SignUpRunnable runs, so the form comes back with the reason
        // already visible.
        showError(getString(message));
        runOnUiThread(new SignUpRunnable(this, reset));
    }

    /** Shows a refusal or failure under the form. */
    public void showError(String message) {
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }
}

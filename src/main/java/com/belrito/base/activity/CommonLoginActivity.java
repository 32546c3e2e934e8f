/*
 * Builds the login screen, which sends the e-mail and password to RequestService.login. The answer
 * takes one of three paths. A refusal goes to DispatchTask 18. A login from a product screen goes
 * to BoolTask 6. Any other login closes the screen with RESULT_OK. The sign-up screen is opened
 * for a result, and a sign-up that succeeds fills the form and logs in straight away.
 * onLoginResult hides the spinner and gives the button back before it shows its alert.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.BoolTask;
import app.dispatch2.DispatchTask;

import com.belrito.R;
import com.belrito.base.service.RequestService;

/**
 * The login screen (extras "productId" and "type", the screen it was opened from, e.g.
 * "productDetail"; "from", e.g. "order"): email and password go to the storefront's login; a
 * refusal is shown, a login closes the screen (from the product's feedback button, on to the chat);
 * a link opens the password reset.
 */
public final class CommonLoginActivity extends AppCompatActivity {
    /** The request code of the sign-up screen opened from here. */
    private static final int SIGN_UP = 1;

    /** A class-init marker that SwitchCallback reads (its value is unused). */
    public static int classInitMarker;

    /** The storefront login's outcome: on a message, an alert with the title and message. */
    public void onLoginResult(String title, String message) {
        // The spinner and button are reset first, so the form can be used again once the alert is
        // dismissed.
        progressBar.setVisibility(View.GONE);
        loginButton.setEnabled(true);
        app.tasks.Navigator.showAlert(this, title, message, 0, false);
    }

    /** A class-init marker that BoolTask reads (its value is unused). */
    public static int requestCode;
    /** The login spinner. */
    public View progressBar;
    /** The product the customer wanted to ask about, from the extra "productId". */
    public String productId;
    public EditText emailEditText;
    public EditText passwordEditText;
    public View loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_login);
        productId = getIntent().getStringExtra("productId");
        emailEditText = findViewById(R.id.emailEditText);
        passwordEditText = findViewById(R.id.passwordEditText);
        progressBar = findViewById(R.id.progressBar);
        loginButton = findViewById(R.id.loginButton);
        loginButton.setOnClickListener(view -> login());
        findViewById(R.id.signUpButton).setOnClickListener(
                view -> startActivityForResult(new Intent(this, CommonSignUpActivity.class), SIGN_UP));
        findViewById(R.id.forgotPasswordButton).setOnClickListener(
                view -> startActivity(new Intent(this, CommonForgotPasswordActivity.class)));
    }

    /**
     * Logs in with the form's email and password; a refusal comes back through DispatchTask 18,
     * a login from the product's feedback button goes on through BoolTask 6, any other closes the
     * screen with RESULT_OK and the "from" and "menuId" it was opened with.
     */
    public void login() {
        // The button stays disabled until a result handler enables it again, so a second tap
        // cannot start another login while one is running.
        loginButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        // The e-mail is trimmed, but the password is sent exactly as typed, spaces included.
        RequestService.login(emailEditText.getText().toString().trim(), passwordEditText.getText().toString(), (result, success) -> {
            if (!success) {
                // The refusal's message is result[0], shown under the warning title.
                runOnUiThread(new DispatchTask(this, getString(R.string.alert_title_warning), (String) result[0], 18));
            } else if ("productDetail".equals(getIntent().getStringExtra("type"))) {
                runOnUiThread(new BoolTask(this, true, 6));
            } else {
                // The views and finish are handled on the UI thread, which the login callback is
                // not required to be on.
                runOnUiThread(() -> {
                    progressBar.setVisibility(View.GONE);
                    // putExtras copies every extra of the opening intent into the result, so
                    // "from", "menuId" and the rest go back unchanged.
                    setResult(RESULT_OK, new Intent().putExtras(getIntent()));
                    finish();
                });
            }
        });
    }

    /** A sign-up that went through hands back its email and password, which log in here. */
    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // A cancelled sign-up, or any other request code, leaves the form as it is.
        if (request == SIGN_UP && result == RESULT_OK) {
            emailEditText.setText(data.getStringExtra("email"));
            passwordEditText.setText(data.getStringExtra("pass"));
            // The e-mail and password handed back by the sign-up are put in the fields and logged
            // in with the same path as a button tap.
            login();
        }
    }
}

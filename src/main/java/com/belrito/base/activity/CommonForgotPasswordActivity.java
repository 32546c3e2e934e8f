package com.belrito.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The password reset screen; the reset result is shown on it.
 */
public final class CommonForgotPasswordActivity extends AppCompatActivity {
}

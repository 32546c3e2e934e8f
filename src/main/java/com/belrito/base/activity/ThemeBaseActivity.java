package com.belrito.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's themed screens.
 */
public class ThemeBaseActivity extends AppCompatActivity {
    public static int themeState;
}

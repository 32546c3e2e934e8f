package com.belrito.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's common screens.
 */
public class BelritoBaseActivity extends AppCompatActivity {
}

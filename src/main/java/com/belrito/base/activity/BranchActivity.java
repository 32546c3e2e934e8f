package com.belrito.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that receives Branch deep links; its init callback opens the scan screen.
 */
public final class BranchActivity extends AppCompatActivity {
}

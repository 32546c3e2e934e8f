/*
 * Hands the URI that launched this screen to Branch's session start, and MultiCallback mode 0's
 * onInitFinished receives the outcome.
 */
package com.belrito.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.MultiCallback;
import io.branch.referral.d;

/**
 * The screen that receives Branch deep links; its init callback opens the scan screen.
 */
public final class BranchActivity extends AppCompatActivity {
    /** Starts the Branch session of the link that opened the screen; MultiCallback hears it. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getData is null when the screen was started without a link.
        d.initSession(getIntent().getData(), new MultiCallback(this, 0)::onInitFinished);
    }
}

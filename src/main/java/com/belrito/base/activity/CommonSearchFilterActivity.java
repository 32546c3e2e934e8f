/*
 * Declares only a static requestCode and an untyped filters list that starts empty; it has no
 * lifecycle code of its own.
 */
package com.belrito.base.activity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * The search screen with filters (theme 6), opened with a corner type and a scan result.
 */
public final class CommonSearchFilterActivity extends AppCompatActivity {
    public static int requestCode;

    public final ArrayList filters = new ArrayList();
}

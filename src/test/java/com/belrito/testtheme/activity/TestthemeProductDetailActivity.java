package com.belrito.testtheme.activity;

import android.app.Activity;

/**
 * The product page of a theme named "testtheme", for tests: AppUtils.getActivityClass finds a
 * theme's screens by name, and theme 3's product page is not in the build yet.
 */
public final class TestthemeProductDetailActivity extends Activity {
}

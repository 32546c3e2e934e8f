/*
 * Shows CommonEditProfileFragment filling the whole content area.
 */
package com.belrito.base.activity;

import android.os.Bundle;

import com.belrito.base.fragment.CommonEditProfileFragment;

/**
 * The customer's profile details: the edit-profile page, which closes the screen once saved.
 */
public final class CommonProfileDetailActivity extends BelritoBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy; commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CommonEditProfileFragment()).commitNow();
        }
    }
}

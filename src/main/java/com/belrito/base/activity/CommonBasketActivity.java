package com.belrito.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The basket screen.
 */
public final class CommonBasketActivity extends AppCompatActivity {

    /** Loads the basket anew: the screen is created again. */
    public void reloadBasket() {
        recreate();
    }
}

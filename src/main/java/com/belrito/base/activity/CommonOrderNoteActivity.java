package com.belrito.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The basket's order note screen (opened from the basket; its form is not part of the basket).
 */
public final class CommonOrderNoteActivity extends AppCompatActivity {
}

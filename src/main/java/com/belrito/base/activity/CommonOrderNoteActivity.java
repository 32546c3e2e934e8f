package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The basket's order note screen (opened from the basket; its form is not part of the basket).
 */
public final class CommonOrderNoteActivity extends AppCompatActivity {
    /** The progress shown while the note is being sent. */
    public View progressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressLayout = new ProgressBar(this);
        setContentView(progressLayout);
    }
}

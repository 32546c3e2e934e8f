package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The address list: deleting an address reloads the list or, on failure, lets the user try again.
 */
public final class CommonChooseAdressActivity extends AppCompatActivity {
    public View actionButton;
    public View progressLayout;
    /** How many times the addresses were loaded. */
    public int loadCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        actionButton = new Button(this);
        progressLayout = new FrameLayout(this);
        root.addView(actionButton);
        root.addView(progressLayout);
        setContentView(root);
        loadAddresses();
    }

    /** Loads the addresses again: the progress shows while they load. */
    public void loadAddresses() {
        loadCount++;
        progressLayout.setVisibility(View.VISIBLE);
    }

    /** The list of addresses; reaches its screen as activity. */
    public static final class AddressAdapter {
        public final CommonChooseAdressActivity activity;

        public AddressAdapter(CommonChooseAdressActivity activity) {
            this.activity = activity;
        }
    }
}

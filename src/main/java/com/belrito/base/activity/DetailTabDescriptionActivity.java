package com.belrito.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;

import com.belrito.R;

/**
 * The product's description tabs, one per page: each tab has its title and the id of the page it
 * shows, by its position.
 */
public final class DetailTabDescriptionActivity extends AppCompatActivity {
    /** The tabs' titles by position. */
    public final SparseArray<String> tabTitles = new SparseArray<>();
    /** The ids of the tabs' pages by position. */
    public final SparseArray<String> tabPageIds = new SparseArray<>();

    /** Sets the tab at the position: its title and the id of the stored page it shows. */
    public void showTab(int position, String title, String pageId) {
        tabTitles.put(position, title);
        tabPageIds.put(position, pageId);
    }

    /** Shows a message in an alert (icon id, 0 for none). */
    public void showMessage(int iconId, String title, String message) {
        app.tasks.Navigator.showAlert(this, title, message, iconId, false);
    }

    /** A class-init marker that BoolTask reads (its value is unused). */
    public static int requestCode;
    /** The spinner shown while an add to cart runs. */
    public View progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_tab_description);
        progressView = findViewById(R.id.progressView);
    }

    public View getProgressView() {
        return progressView;
    }

    public Context getActivityContext() {
        return this;
    }
}

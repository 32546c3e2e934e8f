/*
 * Inflates the review layout and, on send, posts the intent's "productId", the bar's rating and
 * the typed text through IntegrationEndpointsApi.createReview. A progress dialog that can't be
 * cancelled shows from the send until the outcome arrives. That outcome always reaches a
 * TaskRunnable built from the same ShippingHolder and dialog with code 12, its flag true for
 * success and false for failure.
 */
package com.belrito.base.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.dispatch3.TaskRunnable;
import app.ui.callbacks.ShippingHolder;
import com.belrito.BelritoApplication;
import com.belrito.R;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.api.IntegrationEndpointsApi;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * A product's reviews, where the customer writes one (opened with the extra "productId"): the
 * rating and the text, sent to the back end; the answer (dispatch3 task 12) closes the progress
 * and thanks, or tells of the error.
 */
public class CommonCreateReviewListActivity extends AppCompatActivity {
    public MaterialRatingBar ratingBar;
    public EditText reviewText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_review);
        ratingBar = findViewById(R.id.reviewRating);
        reviewText = findViewById(R.id.reviewText);
        findViewById(R.id.reviewSend).setOnClickListener(view -> sendReview());
    }

    /** Sends the review, with a progress dialog until the back end answers. */
    public void sendReview() {
        AlertDialog progress = new AlertDialog.Builder(this).setView(new ProgressBar(this)).setCancelable(false).show();
        ShippingHolder holder = new ShippingHolder(this, null, 12);
        try {
            new IntegrationEndpointsApi(BelritoApplication.instance.apiClient).createReview(getIntent().getStringExtra("productId"),
                    ratingBar.getRating(), reviewText.getText().toString(), new ApiCallback<Object>() {
                        @Override
                        public void j(int statusCode, Object result) {
                            // The callback may run off the main thread, so the outcome is posted
                            // to the UI thread, where the dialog and views can be touched.
                            runOnUiThread(new TaskRunnable(holder, progress, true, 12));
                        }

                        @Override
                        public void u(ApiException error, int statusCode) {
                            runOnUiThread(new TaskRunnable(holder, progress, false, 12));
                        }
                    });
        } catch (ApiException e) {
            // A failure thrown before any request is sent lands here on the UI thread already, so
            // the runnable runs directly.
            new TaskRunnable(holder, progress, false, 12).run();
        }
    }
}

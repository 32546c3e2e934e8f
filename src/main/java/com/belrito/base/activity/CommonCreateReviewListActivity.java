package com.belrito.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A product's reviews, where the customer can also write one; opened with the extra "productId".
 */
public class CommonCreateReviewListActivity extends AppCompatActivity {
}

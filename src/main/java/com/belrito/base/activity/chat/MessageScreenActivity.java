package com.belrito.base.activity.chat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen where the customer writes to the shop (extras "productId" and "type", e.g.
 * "feedback").
 */
public final class MessageScreenActivity extends AppCompatActivity {
}

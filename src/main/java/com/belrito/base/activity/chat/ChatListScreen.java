package com.belrito.base.activity.chat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The customer's chat rooms with the shop.
 */
public final class ChatListScreen extends AppCompatActivity {
}

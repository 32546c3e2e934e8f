package com.belrito.base.activity;

/**
 * The customer's chat rooms with the store.
 */
public class ChatListActivity extends ThemeBaseActivity {
}

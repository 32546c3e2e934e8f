/*
 * Sets one fixed chat drawable on whatever image view it is given, whatever the activity.
 */
package com.belrito.base.view;

import android.app.Activity;
import android.widget.ImageView;

import com.belrito.R;

/**
 * The chat (feedback) button's icon.
 */
public final class ShopneyChatButton {
    private ShopneyChatButton() {
    }

    /** Shows the chat icon in the image view. */
    public static void setImageDrawableByType(Activity activity, ImageView imageView) {
        imageView.setImageResource(R.drawable.chat_icon);
    }
}

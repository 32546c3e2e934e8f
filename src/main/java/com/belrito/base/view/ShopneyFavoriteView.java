/*
 * Ties a Lottie animation's frame to the view's activated flag.
 */
package com.belrito.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The favourite (heart) button: activated while the product is a favourite; its animation shows
 * the end frame when activated and the first one when not.
 */
public final class ShopneyFavoriteView extends LottieAnimationView {
    public ShopneyFavoriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFavorite(boolean favorite) {
        setActivated(favorite);
        // setActivated alone does not move the animation; updateState jumps to progress 1 or 0
        // without playing it.
        updateState();
    }

    /** Shows the frame that matches the activated state. */
    public void updateState() {
        // Calling this again after any outside setActivated call brings the frame back in step.
        setProgress(isActivated() ? 1f : 0f);
    }
}

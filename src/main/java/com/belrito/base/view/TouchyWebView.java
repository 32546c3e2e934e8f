/*
 * Overrides only touch handling, so that it claims gestures for itself.
 */
package com.belrito.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A web view inside a scrolling screen: while touched, it keeps the gesture from its parents, so
 * its own content scrolls.
 */
public final class TouchyWebView extends WebView {
    public TouchyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This runs on every event, not only on the first touch, so an ancestor such as a
        // ScrollView cannot take over mid-gesture. The request also travels up the whole parent
        // chain.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }
}

// Stand-in for the Facebook SDK's ProfilePictureView: a(view, result) is its processResponse, which keeps the downloaded bitmap.
package com.facebook.login.widget;

import android.graphics.Bitmap;

import imaging.ImageResult;

/** A profile picture holder; keeps the last bitmap a download delivered. */
public final class ProfilePictureView {
    public Bitmap bitmap;

    public static void a(ProfilePictureView view, ImageResult result) {
        // Errors go unreported here, unlike the SDK's view.
        if (result.bitmap != null) {
            view.bitmap = result.bitmap;
        }
    }
}

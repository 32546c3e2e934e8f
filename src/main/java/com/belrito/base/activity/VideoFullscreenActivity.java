/*
 * Plays one product video full screen in a VideoView and reports back which gallery page it came
 * from.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.belrito.base.adapter.ProductDetailImagePagerAdapter;

/**
 * The screen that plays a product video full screen (extras "media" and "media_position"); back
 * on the product screen, the gallery returns to that page ("lastPosition").
 */
public final class VideoFullscreenActivity extends AppCompatActivity {
    public VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "media" extra is required, and the video's URL is read from it.
        ProductDetailImagePagerAdapter.Media media = (ProductDetailImagePagerAdapter.Media) getIntent().getSerializableExtra("media");
        videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setVideoURI(Uri.parse(media.url));
        videoView.start();
        // The result is set as soon as the screen opens, so it is returned however the screen
        // closes. E.g. opened with media_position 2, it returns lastPosition 2; without that
        // extra, it returns 0.
        setResult(RESULT_OK, new Intent().putExtra("lastPosition", getIntent().getIntExtra("media_position", 0)));
    }
}

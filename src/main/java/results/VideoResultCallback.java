/*
 * Registered for the video activity's result. On an OK result carrying data, it posts a
 * PositionTask built from the returned position, kind 4 and this activity to the activity's main
 * handler.
 */
package results;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.belrito.theme3.activity.Theme3ProductDetailActivity;

import tasks.PositionTask;

/**
 * The full-screen video's result: back on the product screen, the image pager returns to the page
 * the video was left on ("lastPosition").
 */
public final class VideoResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Theme3ProductDetailActivity activity;

    public VideoResultCallback(Theme3ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // A missing extra gives position 0. Posting, rather than calling directly, lets the
            // task run after the current main-thread work.
            activity.mainHandler.post(new PositionTask(result.getData().getIntExtra("lastPosition", 0), 4, activity));
        }
    }
}

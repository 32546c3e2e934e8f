// Stand-in for Lottie's animation view: setAnimation(asset) reads the animation's frame rate and
// frames from the app's assets and times the view's animator by them (nothing is drawn); c_2 is
// the obfuscated drawable, whose c_2 is the animator that the app adds listeners to.
package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * A view that plays a Lottie animation from the assets.
 */
public class LottieAnimationView extends ImageView {
    /** The animation drawable (obfuscated name). */
    public final LottieDrawable c_2 = new LottieDrawable();

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the animation from the asset of that name; an unreadable asset fails as Lottie does. */
    public void setAnimation(String assetName) {
        // Parses at once and keeps only timing: (op − ip) / fr seconds, e.g. 90 frames at 30 gives
        // 3000 ms; Lottie loads the asset in the background and draws it.
        try (Reader reader = new InputStreamReader(getContext().getAssets().open(assetName), StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            float frames = json.get("op").getAsFloat() - json.get("ip").getAsFloat();
            c_2.c_2.setDuration((long) (frames / json.get("fr").getAsFloat() * 1000));
        } catch (IOException e) {
            throw new IllegalStateException("Unable to parse composition " + assetName, e);
        }
    }

    public void playAnimation() {
        c_2.c_2.start();
    }

    public void setProgress(float progress) {
        c_2.c_2.setCurrentFraction(progress);
    }

    public float getProgress() {
        return c_2.c_2.getAnimatedFraction();
    }

    /** The animation drawable: c_2 is its animator. */
    public static final class LottieDrawable {
        public final ValueAnimator c_2 = ValueAnimator.ofFloat(0f, 1f);
    }
}

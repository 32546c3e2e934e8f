// Stand-in for the AndroidViewAnimations library's YoYo: plays a technique on a view with property animators.
package com.daimajia.androidanimations.library;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Builds and plays one animation on a view.
 */
public final class YoYo {
    private final Techniques technique;
    private long duration = 1000L;
    private long delay;
    private Animator.AnimatorListener listener;

    private YoYo(Techniques technique) {
        this.technique = technique;
    }

    public static YoYo with(Techniques technique) {
        return new YoYo(technique);
    }

    public YoYo duration(long duration) {
        this.duration = duration;
        return this;
    }

    public YoYo delay(long delay) {
        this.delay = delay;
        return this;
    }

    public YoYo withListener(Animator.AnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    /** Starts the animation on the view and returns it. */
    public AnimatorSet playOn(View view) {
        AnimatorSet set = new AnimatorSet();
        if (technique == Techniques.SlideOutDown) {
            int distance = view.getHeight() + view.getTop();
            set.playTogether(ObjectAnimator.ofFloat(view, "alpha", 1f, 0f),
                    ObjectAnimator.ofFloat(view, "translationY", 0f, distance));
        } else {
            set.playTogether(ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
        }
        set.setDuration(duration);
        set.setStartDelay(delay);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
        return set;
    }
}

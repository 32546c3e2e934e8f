/*
 * Ties a Lottie view's visibility to the life of its animation.
 */
package callbacks;

import android.animation.Animator;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The add-to-cart animation's listener (kind 2): the animation view shows while it plays and hides
 * when it ends.
 */
public final class ViewAnimatorListener implements Animator.AnimatorListener {
    public final LottieAnimationView view;
    public final int kind;

    public ViewAnimatorListener(LottieAnimationView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Also hidden on cancel. onAnimationEnd follows and hides it again, which does no harm.
        view.setVisibility(View.GONE);
    }

    /**
     * A repeat leaves the view visible.
     */
    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}

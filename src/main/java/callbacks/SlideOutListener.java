/*
 * Reacts only to the end of a bottom bar's slide-out animation, hiding the bar of the fragment
 * that kind selects.
 */
package callbacks;

import android.animation.Animator;
import android.view.View;

import com.belrito.base.fragment.CommonPageFragment;
import com.belrito.base.fragment.CommonUrlFragment;

/**
 * Hides a web page's bottom bar once its slide-out has ended (kind 0: CommonPageFragment,
 * 1: CommonUrlFragment).
 */
public final class SlideOutListener implements Animator.AnimatorListener {
    public final Object fragment;
    public final int kind;

    public SlideOutListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Any kind other than 0 is treated as a CommonUrlFragment; any other fragment type throws
        // ClassCastException.
        if (kind == 0) {
            ((CommonPageFragment) fragment).bottomBar.setVisibility(View.GONE);
        } else {
            ((CommonUrlFragment) fragment).bottomBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * Nothing here: Animator.cancel also calls onAnimationEnd, so a cancelled slide-out still
     * hides the bar.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}

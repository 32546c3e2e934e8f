/*
 * An Animation subclass that adds nothing to its base class.
 */
package app.ui.callbacks;

import android.view.animation.Animation;

public final class EmptyAnimation extends Animation {
}

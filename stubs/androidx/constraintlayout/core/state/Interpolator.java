// Stand-in for ConstraintLayout core's transition interpolator: maps a transition's progress to
// the eased progress.
package androidx.constraintlayout.core.state;

/**
 * Eases a transition's progress (0 to 1).
 */
public interface Interpolator {
    float getInterpolation(float value);
}

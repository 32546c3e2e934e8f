// Stand-in for ConstraintLayout core's Transition, as far as its built-in easing curves go (the
// lambdas its getInterpolator returns): standard, linear, accelerate, decelerate, anticipate,
// overshoot and bounce, the cubic ones as Material's cubic-bezier curves.
package androidx.constraintlayout.core.state;

/**
 * The built-in easing curves of a transition.
 */
public final class Transition {
    private Transition() {
    }

    /** Standard: cubic(0.4, 0, 0.2, 1). */
    public static float a(float v) {
        return cubic(0.4f, 0f, 0.2f, 1f, v);
    }

    /** Linear. */
    public static float b(float v) {
        return v;
    }

    /** Overshoot: cubic(0.34, 1.56, 0.64, 1). */
    public static float c(float v) {
        return cubic(0.34f, 1.56f, 0.64f, 1f, v);
    }

    /** Anticipate: cubic(0.36, 0, 0.66, -0.56). */
    public static float e(float v) {
        return cubic(0.36f, 0f, 0.66f, -0.56f, v);
    }

    /** Decelerate: cubic(0, 0, 0.2, 0.95). */
    public static float f(float v) {
        return cubic(0f, 0f, 0.2f, 0.95f, v);
    }

    /** Bounce: falls to 1 and bounces three times, smaller each time. */
    public static float g(float v) {
        // This stub uses the common bounce-out formula; ConstraintLayout's core Transition builds
        // its bounce from a fixed spline instead, so values differ.
        float n = 7.5625f;
        float d = 2.75f;
        if (v < 1 / d) {
            return n * v * v;
        } else if (v < 2 / d) {
            v -= 1.5f / d;
            return n * v * v + 0.75f;
        } else if (v < 2.5f / d) {
            v -= 2.25f / d;
            return n * v * v + 0.9375f;
        }
        v -= 2.625f / d;
        return n * v * v + 0.984375f;
    }

    /** Accelerate: cubic(0.4, 0.05, 0.8, 0.7). */
    public static float h(float v) {
        return cubic(0.4f, 0.05f, 0.8f, 0.7f, v);
    }

    /** The cubic bezier from (0,0) to (1,1) with control points (x1,y1), (x2,y2), at x = v. */
    private static float cubic(float x1, float y1, float x2, float y2, float v) {
        float low = 0f;
        float high = 1f;
        float t = v;
        for (int i = 0; i < 30; i++) {
            t = (low + high) / 2;
            if (bezier(x1, x2, t) < v) {
                low = t;
            } else {
                high = t;
            }
        }
        return bezier(y1, y2, t);
    }

    private static float bezier(float p1, float p2, float t) {
        float u = 1 - t;
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }
}

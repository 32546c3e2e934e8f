// Stand-in for Lottie's Keyframe: a value of an animated property from a start frame up to the
// next keyframe's start.
package s;

/** A keyframe. */
public final class a_2<T> {
    /** The value at the start frame, or null for a closing keyframe that only marks a time. */
    public final T b;
    /** The start frame. */
    public final float e;
    /** The end frame: the next keyframe's start, once the keyframes are linked. */
    public Float f;

    public a_2(T b, float e) {
        this.b = b;
        this.e = e;
    }
}

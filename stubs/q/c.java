// Stand-in for Lottie's KeyframeParser: reads one keyframe of an animated property, or a static
// value as a single keyframe.
package q;

import android.util.JsonReader;

import com.airbnb.lottie.LottieComposition;

import java.io.IOException;

import s.a_2;

/** The keyframe parser. */
public final class c {
    private c() {
    }

    /**
     * An animated keyframe is an object: its start frame under "t" and its start value under "s"
     * (other keys, such as the end value and easing, are not kept here). A static value is read
     * whole, as a keyframe that starts before every frame.
     */
    public static <T> a_2<T> a(JsonReader reader, LottieComposition composition, float scale,
                               d<? extends T> valueParser, boolean animated) throws IOException {
        if (!animated) {
            return new a_2<>(valueParser.a(reader, scale), Float.MIN_VALUE);
        }
        float startFrame = 0f;
        T startValue = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "t":
                    startFrame = (float) reader.nextDouble();
                    break;
                case "s":
                    startValue = valueParser.a(reader, scale);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new a_2<>(startValue, startFrame);
    }
}

// Stand-in for kotlin-reflect's lambda for an annotation instance's hash code (kind 5, the one
// AppUtils makes), computed from the annotation's values as java.lang.annotation.Annotation says.
package A5;

import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/** The hash code of an annotation with the given values. */
public final class F_2 implements Function0<Integer> {
    private final Map<String, ?> values;

    public F_2(Map<String, ?> values, int kind) {
        this.values = values;
    }

    /** The sum over the values of (127 * name's hash) xor value's hash; arrays hash by content. */
    @Override
    public Integer invoke() {
        int hash = 0;
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            hash += 127 * entry.getKey().hashCode() ^ valueHash(entry.getValue());
        }
        return hash;
    }

    private static int valueHash(Object value) {
        if (value instanceof boolean[]) {
            return Arrays.hashCode((boolean[]) value);
        } else if (value instanceof char[]) {
            return Arrays.hashCode((char[]) value);
        } else if (value instanceof byte[]) {
            return Arrays.hashCode((byte[]) value);
        } else if (value instanceof short[]) {
            return Arrays.hashCode((short[]) value);
        } else if (value instanceof int[]) {
            return Arrays.hashCode((int[]) value);
        } else if (value instanceof float[]) {
            return Arrays.hashCode((float[]) value);
        } else if (value instanceof long[]) {
            return Arrays.hashCode((long[]) value);
        } else if (value instanceof double[]) {
            return Arrays.hashCode((double[]) value);
        } else if (value instanceof Object[]) {
            return Arrays.hashCode((Object[]) value);
        }
        return value.hashCode();
    }
}

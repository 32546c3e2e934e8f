// Stand-in for kotlin-reflect's lambda for an annotation instance's text (kind 2, the one AppUtils
// makes): "@" + the class's canonical name + "(name=value, ...)".
package A5;

import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/** The toString of an annotation of the given class with the given values. */
public final class K_2 implements Function0<String> {
    private final Class<?> annotationClass;
    private final Map<String, ?> values;

    public K_2(int kind, Class<?> annotationClass, Map<String, ?> values) {
        this.annotationClass = annotationClass;
        this.values = values;
    }

    /** Arrays are written by content, e.g. "@a.Tag(names=[x, y], size=2)". */
    @Override
    public String invoke() {
        StringBuilder text = new StringBuilder("@").append(annotationClass.getCanonicalName()).append('(');
        String separator = "";
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            text.append(separator).append(entry.getKey()).append('=').append(valueText(entry.getValue()));
            separator = ", ";
        }
        return text.append(')').toString();
    }

    private static String valueText(Object value) {
        if (value instanceof boolean[]) {
            return Arrays.toString((boolean[]) value);
        } else if (value instanceof char[]) {
            return Arrays.toString((char[]) value);
        } else if (value instanceof byte[]) {
            return Arrays.toString((byte[]) value);
        } else if (value instanceof short[]) {
            return Arrays.toString((short[]) value);
        } else if (value instanceof int[]) {
            return Arrays.toString((int[]) value);
        } else if (value instanceof float[]) {
            return Arrays.toString((float[]) value);
        } else if (value instanceof long[]) {
            return Arrays.toString((long[]) value);
        } else if (value instanceof double[]) {
            return Arrays.toString((double[]) value);
        } else if (value instanceof Object[]) {
            return Arrays.toString((Object[]) value);
        }
        return String.valueOf(value);
    }
}

// Stand-in for Gson's internal ReflectionHelper: describes a constructor for error messages.
package reflection;

import java.lang.reflect.Constructor;

/**
 * Reflection texts for Gson's error messages.
 */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    /** "Owner(ParamType, ...)" for the constructor. */
    public static String describe(Constructor<?> constructor) {
        StringBuilder builder = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class<?>[] types = constructor.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(types[i].getSimpleName());
        }
        return builder.append(')').toString();
    }
}

// Stand-in for kotlin-reflect's invocation handler behind an annotation instance built from a map
// of values (createAnnotationInstance): it answers the annotation's methods from the map.
package B5;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

/** Answers annotationType, toString, hashCode, equals and each value method of the proxy. */
public final class d implements InvocationHandler {
    private final Class<?> annotationClass;
    private final Map<String, ?> values;
    private final Lazy<?> text;
    private final Lazy<?> hash;
    private final List<Method> methods;

    public d(Class<?> annotationClass, Map<String, ?> values, Lazy<?> text, Lazy<?> hash, List<Method> methods) {
        this.annotationClass = annotationClass;
        this.values = values;
        this.text = text;
        this.hash = hash;
        this.methods = methods;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        switch (name) {
            case "annotationType":
                return annotationClass;
            case "toString":
                return text.getValue();
            case "hashCode":
                return hash.getValue();
            default:
                if (name.equals("equals") && args != null && args.length == 1) {
                    return isEqual(args[0]);
                }
                if (values.containsKey(name)) {
                    return values.get(name);
                }
                // kotlin-reflect throws KotlinReflectionInternalError with this message; this stub
                // throws UnsupportedOperationException instead.
                throw new UnsupportedOperationException("Method is not supported: " + method + " (args: "
                        + Arrays.toString(args == null ? new Object[0] : args) + ")");
        }
    }

    /** Another annotation of the same class whose every listed method answers our value. */
    private boolean isEqual(Object other) throws Exception {
        if (!(other instanceof Annotation) || ((Annotation) other).annotationType() != annotationClass) {
            return false;
        }
        for (Method method : methods) {
            Object ours = values.get(method.getName());
            Object theirs = method.invoke(other);
            if (!Arrays.deepEquals(new Object[] {ours}, new Object[] {theirs})) {
                return false;
            }
        }
        return true;
    }
}

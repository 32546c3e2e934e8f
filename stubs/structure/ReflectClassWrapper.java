// Stand-in for the reflection library's view of a loaded Java class (ReflectJavaClass): the class.
package structure;

/** A loaded class, as the reflection library sees it. */
public final class ReflectClassWrapper {
    public final Class<?> klass;

    public ReflectClassWrapper(Class<?> klass) {
        this.klass = klass;
    }
}

// Stand-in for the reflection library's class loading helper: loads a class by binary name
// without initialising it, or gives null when the loader has none.
package classloading;

/** Loads classes for the reflection library. */
public final class ClassLoaderHelper {
    private ClassLoaderHelper() {
    }

    public static Class<?> tryLoadClass(ClassLoader loader, String className) {
        try {
            return Class.forName(className, false, loader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}

// Stand-in for the reflection library's class mapper: maps a class to its built-in or platform
// counterpart.
package builtins;

import descriptors.ClassDescriptor;

/** Maps a class to its counterpart; null when it has none. */
public interface TypeMapper {
    ClassDescriptor mapClass(ClassDescriptor descriptor);
}

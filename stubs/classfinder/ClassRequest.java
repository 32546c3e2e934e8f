// Stand-in for the reflection library's class-finder request: the class asked for.
package classfinder;

import names.ClassId;

/** A request to find a class. */
public final class ClassRequest {
    public final ClassId classId;

    public ClassRequest(ClassId classId) {
        this.classId = classId;
    }
}

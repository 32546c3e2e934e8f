// Stand-in for the reflection library's annotation-argument visitor: told of each argument of an
// annotation read from a class file.
package binaryclass;

import constants.ConstantValue;
import names.ClassId;
import names.Identifier;

/** Visits the arguments of one annotation. */
public interface ListenerBase {
    ListenerBase onNestedClassId(ClassId classId, Identifier name);

    ListenerResult onArray(Identifier name);

    void onValue(Identifier name, Object value);

    void onClassIdValue(Identifier name, ClassId classId, Identifier entryName);

    void onConstant(Identifier name, ConstantValue constant);

    void finish();
}

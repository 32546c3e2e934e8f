// Stand-in for the reflection library's class-literal constant: a type only here.
package constants;

/** A class literal given as an annotation argument. */
public final class ConstantValue {
}

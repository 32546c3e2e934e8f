// Stand-in for kotlin-reflect's TypeParameterDescriptor: a declaration's type parameter.
package G5;

/** A type parameter. */
public interface X_2 {
}

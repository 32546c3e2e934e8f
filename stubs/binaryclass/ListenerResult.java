// Stand-in for the reflection library's annotation array-argument visitor: a type only here.
package binaryclass;

/** Visits the elements of an annotation's array argument. */
public interface ListenerResult {
}

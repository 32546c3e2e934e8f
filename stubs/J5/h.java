// Stand-in for kotlin-reflect's Java type-parameter descriptor: a type parameter declared in
// Java code.
package J5;

import G5.X_2;

/** A Java class's or method's type parameter. */
public interface h extends X_2 {
}

// Stand-in for kotlin-reflect's TypeUsage: whether a type is read as a supertype or anywhere else.
package w6;

/** Where a type is used. */
public enum d0_2 {
    SUPERTYPE,
    COMMON
}

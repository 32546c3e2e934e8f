// Stand-in for kotlin-reflect's KotlinType: a type a receiver has.
package types;

/** A type. */
public interface TypeWrapper {
}

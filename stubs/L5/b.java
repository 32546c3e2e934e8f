// Stand-in for kotlin-reflect's KotlinJvmBinaryClass: a compiled Kotlin class file.
package L5;

/** A compiled Kotlin class. */
public interface b {
}

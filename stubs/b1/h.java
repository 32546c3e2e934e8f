// Stand-in for the storage library's Function (a mapping used in its queries):
// one value in, one value out.
package b1;

/**
 * Maps one value to another.
 */
public interface h {
    Object apply(Object value);
}

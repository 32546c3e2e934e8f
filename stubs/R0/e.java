// Stand-in for the transport runtime's Transformer (turns an event into its bytes):
// one value in, one value out.
package R0;

/**
 * Maps one value to another.
 */
public interface e {
    Object apply(Object value);
}

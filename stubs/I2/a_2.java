// Stand-in for the transport runtime's event-store Function (reads a value from a query Cursor):
// one value in, one value out.
package I2;

/**
 * Maps one value to another.
 */
public interface a_2 {
    Object apply(Object value);
}

// Stand-in for Google datatransport's event-store function type: a step applied to a value (a cursor, a database).
package eventstore;

/**
 * A function the event store applies, e.g. to the rows of a cursor.
 */
public interface StoreFunction<T, R> {
    R apply(T t);
}

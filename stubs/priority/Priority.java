// Stand-in for the transport library's event priorities: the three it has.
package priority;

/** How soon an event should be sent. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}

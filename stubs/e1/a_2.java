// Stand-in for the transport runtime's PriorityMapping: a stored number back to its priority.
package e1;

import priority.Priority;

/**
 * Maps the numbers priorities are stored as (their order) back to the priorities.
 */
public final class a_2 {
    private a_2() {
    }

    /** The priority stored as this number. */
    public static Priority b(int value) {
        Priority[] values = Priority.values();
        if (value < 0 || value >= values.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return values[value];
    }
}

// Stand-in for kotlinx-coroutines' JobSupport state symbols and unboxing.
package K6;

/** Job states. */
public final class E_2 {
    /** What completing answers while children still run: the coroutine has not finished yet. */
    public static final Object e_2 = new Object() {
        @Override
        public String toString() {
            return "COMPLETING_WAITING_CHILDREN";
        }
    };

    private E_2() {
    }

    /** The value of a final state; states are stored unboxed here, so the state itself. */
    public static Object n(Object state) {
        return state;
    }
}

// Stand-in for kotlinx-coroutines' CompletedExceptionally: the final state of a coroutine that
// failed, holding its exception.
package K6;

/** A failed completion. */
public class q_2 {
    /** Whether the exception has been handled already. */
    public final boolean handled;
    /** The exception. */
    public final Throwable a;

    public q_2(boolean handled, Throwable a) {
        this.handled = handled;
        this.a = a;
    }

    @Override
    public String toString() {
        return "CompletedExceptionally[" + a + "]";
    }
}

// Stand-in for kotlinx-coroutines' ScopeCoroutine: a coroutine scope's job, completed once with
// the value (or failure) of the block it ran.
package P6;

/** A scope coroutine's completion. */
public class s_2 {
    private boolean completed;
    private Object state;

    /**
     * Completes the coroutine with the proposed state and answers the final state; a second
     * completion throws, as in makeCompletingOnce.
     */
    public synchronized Object M(Object proposedUpdate) {
        if (completed) {
            throw new IllegalStateException("Job " + this + " is already complete or completing, but is being "
                    + "completed with " + proposedUpdate);
        }
        // Children are never awaited here, so this never answers COMPLETING_WAITING_CHILDREN,
        // which kotlinx-coroutines can.
        completed = true;
        state = proposedUpdate;
        return state;
    }
}

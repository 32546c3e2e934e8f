/*
 * Wraps an executor so callers can hand off runnables without touching it; submit passes each task
 * straight through.
 */
package tasks;

import java.util.concurrent.Executor;

/**
 * Runs submitted work on its executor.
 */
public final class TaskQueue {
    public final Executor executor;

    public TaskQueue(Executor executor) {
        this.executor = executor;
    }

    public void submit(Runnable task) {
        executor.execute(task);
    }
}

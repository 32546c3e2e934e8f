/*
 * One-method contract for work that can be stopped on request.
 */
package tasks;

/**
 * A job that a click can cancel.
 */
public interface CancelableTask {
    void cancel();
}

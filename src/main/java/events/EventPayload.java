/*
 * One public, mutable value field with no constructor, filled in by whoever creates the event.
 */
package events;

/**
 * An event that carries one value to its subscribers.
 */
public final class EventPayload {
    public Object value;
}

/*
 * Implementers expose one value through getValue; nothing here limits its type or nullness.
 */
package events;

/**
 * Something whose current value a click posts as an EventPayload.
 */
public interface EventPayloadSource {
    Object getValue();
}

/*
 * Carries the filters in one public, mutable Object field, which is null until someone sets it.
 */
package events;

/**
 * Posted when the search filters change; carries the filters to show.
 */
public final class FilterEvent {
    public Object filters;
}

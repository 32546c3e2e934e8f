/*
 * Single-method listener that is told to turn some state on or off.
 */
package toggles;

/**
 * Something that can be switched on or off, e.g. a loading state.
 */
public interface ToggleCallback {
    void setActive(boolean active);
}

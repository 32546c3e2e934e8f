/*
 * Holds one ToggleController in a final field, set at construction, for a finished toggle to
 * report back to.
 */
package flags;

import com.belrito.base.util.ToggleController;

/**
 * Holds the controller that a finished toggle reports to.
 */
public final class ToggleHolder {
    public final ToggleController controller;

    public ToggleHolder(ToggleController controller) {
        this.controller = controller;
    }
}

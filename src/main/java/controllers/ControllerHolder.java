/*
 * Holds one ToggleController reference, set once at construction and read through the public final
 * field.
 */
package controllers;

import com.belrito.base.util.ToggleController;

/**
 * Holds the controller that a finished job reports to.
 */
public final class ControllerHolder {
    public final ToggleController controller;

    public ControllerHolder(ToggleController controller) {
        this.controller = controller;
    }
}

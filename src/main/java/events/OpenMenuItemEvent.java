/*
 * Immutable event wrapping one HomeTab; the constructor stores the reference as given, without
 * checking it for null.
 */
package events;

import com.belrito.base.model.HomeTab;

/**
 * Asks the home screen to open a menu entry.
 */
public final class OpenMenuItemEvent {
    public final HomeTab item;

    public OpenMenuItemEvent(HomeTab item) {
        this.item = item;
    }
}

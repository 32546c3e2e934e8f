/*
 * Looks up a stored menu entry by passing the id unchanged to AppUtils.findMenuItemById and
 * returning its result.
 */
package data;

import com.belrito.base.model.MenuItem;

/**
 * The stored menu's entries.
 */
public final class MenuStore {
    private MenuStore() {
    }

    /** The stored menu entry with this id, or null. */
    public static MenuItem findMenuItemById(String id) {
        return app.support2.AppUtils.findMenuItemById(id);
    }
}

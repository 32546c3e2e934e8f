/*
 * A one-method interface; what hide removes is left to each implementer.
 */
package com.belrito.base.util;

/**
 * Hides what it stands for.
 */
public interface VisibilityCallback {
    void hide();
}

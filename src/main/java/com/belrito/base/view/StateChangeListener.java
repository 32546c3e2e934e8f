/*
 * A one-method callback that receives the new boolean state.
 */
package com.belrito.base.view;

/**
 * Told when a view's on/off state changes.
 */
public interface StateChangeListener {
    void onStateChanged(boolean state);
}

/*
 * Implementers get one of two callbacks, depending on whether the choice is plain text or a
 * ChoiceItem.
 */
package com.belrito.base.model;

/**
 * Told of a choice: a picked value, or a picked item.
 */
public interface RealmObjectHelper {
    void onValueSelected(String value);

    void onItemSelected(ChoiceItem item);
}

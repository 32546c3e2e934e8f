/*
 * Mutable public fields with no logic; the ints default to 0 and the strings to null until set.
 */
package com.belrito.base.model.translate;

/**
 * One text to translate: where it belongs (index, position, type, key) and its value.
 */
public final class TranslationEntry {
    public int index;
    public String key;
    public String type;
    public String value;
    public int position;
}

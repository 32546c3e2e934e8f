/*
 * Public mutable fields only; the three indexes default to 0, so an unset index can't be told
 * apart from the first position.
 */
package com.belrito.base.model.translate;

/**
 * One translated text: which entity and field it belongs to, its positions and the text.
 */
public final class TranslationItem {
    public String entityType;
    public String key;
    public int productIndex;
    public int subIndex;
    public int valueIndex;
    public String translatedText;
}

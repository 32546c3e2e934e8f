package com.belrito.base.model;

/**
 * An item of a choice list.
 */
public final class ChoiceItem {
}

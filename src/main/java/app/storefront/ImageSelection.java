/*
 * Appends image fields into a buffer that may already hold the parent's fields. The first field
 * gets a separator when one is needed.
 */
package app.storefront;

import querysupport.BuilderBase;

/**
 * The selection of an image's fields, continuing a selection set in the same buffer.
 */
public final class ImageSelection extends BuilderBase {
    private boolean continued;

    public ImageSelection(BuilderBase parent, StringBuilder builder) {
        super(builder);
    }

    /** The first field follows the parent's fields, so it gets their separator. */
    @Override
    public void startField(String name) {
        StringBuilder text = (StringBuilder) builder;
        // The comma is added only before the first field, and only when the buffer does not end at
        // an opening brace. For example, it follows "...url" but not "image{".
        if (!continued && text.length() > 0 && text.charAt(text.length() - 1) != '{') {
            text.append(',');
        }
        continued = true;
        super.startField(name);
    }
}

package app.storefront;

import querysupport.BuilderBase;

/**
 * The selection of an image's fields, continuing a selection set in the same buffer.
 */
public final class ImageSelection extends BuilderBase {
    public ImageSelection(BuilderBase parent, StringBuilder builder) {
        super(builder);
    }
}

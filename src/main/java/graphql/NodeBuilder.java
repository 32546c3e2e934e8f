/*
 * Holds a single no-op finish method; calling it with any ImageSelection, null included, changes
 * nothing and returns at once.
 */
package graphql;

import app.storefront.ImageSelection;

/**
 * Ends a nested selection that writes straight into its parent's buffer.
 */
public final class NodeBuilder {
    private NodeBuilder() {
    }

    /** The image selection wrote its fields in place; its parent closes the braces. */
    public static void finish(ImageSelection selection) {
    }
}

// Stand-in for the Branch SDK's content schema (BranchContentSchema), under this name.
package branch;

/**
 * The kind of content a Branch universal object describes.
 */
public enum ContentSchema {
    COMMERCE_PRODUCT
}

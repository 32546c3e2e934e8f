// Stand-in for the Branch SDK's standard event types (BRANCH_STANDARD_EVENT), under this name.
package branch;

/**
 * A Branch standard event.
 */
public enum BranchEventType {
    INITIATE_PURCHASE,
    SEARCH,
    ADD_TO_WISHLIST,
    VIEW_ITEM
}

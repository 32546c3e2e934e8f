// Stand-in for the Branch SDK's content index mode (CONTENT_INDEX_MODE), under this name.
package branchindex;

/**
 * Whether Branch may index a universal object publicly.
 */
public enum BranchPrivacy {
    PUBLIC
}

// Stand-in for the Branch SDK's BranchError: an error message and code.
package branch;

/**
 * An error reported by Branch.
 */
public final class BranchError {
    public final String message;
    public final int code;

    public BranchError(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
